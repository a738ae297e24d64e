/*
 * Packs several unrelated roles into one class: the constructor used and the resource code decide
 * what the untyped fields time and target hold, and each method casts them to the types its role
 * expects, so calling a method meant for another role fails with a ClassCastException. One role
 * keeps a circular doubly linked list of keyed value lists, with the head in time and a
 * key-to-entry HashMap in target, used by offerBitmap, pollBitmap, evictLeastRecent and the
 * resource 3 toString. Other roles hold a lock file, trim long stack traces, merge insets across a
 * ViewPager's children and forward single-value reactive callbacks.
 */
package data.cache

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.x0
import androidx.core.view.z1_2
import androidx.core.view.z_2
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.engine.bitmap_recycle.d_2
import com.bumptech.glide.load.engine.bitmap_recycle.i_2
import com.google.android.gms.internal.ads.w4
import com.google.android.gms.internal.ads.xi
import com.google.android.gms.internal.ads.zzamp
import com.elritix.data.comment.database.AppDatabase_Impl

import h6.q_2

import io.reactivex.internal.disposables.DisposableHelper

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

import lf.j_2

import lh.HashCombiner

import o5.e_2
import o5.f_2

import p5.b_2

/**
 * Multi-purpose holder; [resource] selects which of the implemented roles is active.
 */
class ResourceHolder : z_2, o8.d_2, ea.a_2, w4, lf.z_2<Any?>, b_2 {
    /**
     * Read only by onError, onSubscribe, onSuccess and toString; the other methods rely on the
     * field types alone.
     */
    val resource: Int
    var time: Any?
    val target: Any?

    constructor(target: Any?, resource: Int, time: Any?) {
        this.resource = resource
        this.target = target
        this.time = time
    }

    constructor(time: Any?, resource: Int, target: Any?, marker: Boolean) {
        this.resource = resource
        this.time = time
        this.target = target
    }

    /**
     * For 13 the fields get an AtomicReference and f_2(0); every other code gets an empty list
     * head and map, the state the linked-list methods expect, and ResourceHolder(3) also makes
     * toString print that list.
     */
    constructor(resource: Int) {
        this.resource = resource
        when (resource) {
            13 -> {
                time = AtomicReference<Any?>()
                target = androidx.collection.f_2(0)
            }
            else -> {
                // Head of the circular entry list plus key lookup map
                time = d_2(null)
                target = HashMap<i_2, d_2>()
            }
        }
    }

    constructor(database: AppDatabase_Impl) {
        resource = 0
        time = database
        target = androidx.work.impl.model.b_2(database, 10)
    }

    constructor(strategies: Array<ea.a_2>) {
        resource = 7
        time = strategies
        target = com.google.android.gms.measurement.internal.z_2(12)
    }

    constructor(row: u.d_2) {
        resource = 14
        target = row
        time = null
    }

    constructor(pager: ViewPager) {
        resource = 1
        target = pager
        time = Rect()
    }

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): ResourceHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = channel.lock()
                return ResourceHolder(channel, 12, lock, false)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // Reached on IOException, Error or OverlappingFileLockException; lock is still null if
            // lock() itself failed, so only the channel is closed.
            try { lock?.release() } catch (e: IOException) {}
            try { channel?.close() } catch (e: IOException) {}
            return null
        }
    }

    override fun a(error: zzamp) {
        val s = error.toString()
        xi.y("Failed to load URL: " + (time as String?) + "\n" + s)
        (target as q_2).c(null)
    }

    /**
     * Moves the key's entry right after the head, then pops the value added last for that key, or
     * returns null when it has none; a missing key gets a new empty entry in the map that
     * evictLeastRecent can later drop.
     */
    fun pollBitmap(key: i_2): Any? {
        val map = target as HashMap<i_2, d_2>
        var entry = map[key]
        if (entry == null) {
            entry = d_2(key)
            map[key] = entry
        } else {
            key.a()
        }
        // Unlink the entry and move it right after the head
        val prev = entry.d
        prev.c = entry.c
        entry.c.d = prev
        val head = time as d_2
        entry.d = head
        entry.c = head.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        val size = values?.size ?: 0
        return if (size > 0) entry.b.removeAt(size - 1) else null
    }

    /**
     * The continuation goes into the ObjectRef in time before target.a(input) runs, so it is in
     * place even if the result arrives during that call.
     */
    suspend fun launchAndAwait(input: Any?): Any? = suspendCancellableCoroutine { continuation ->
        (time as Ref.ObjectRef<Any?>).element = continuation
        (target as androidx.activity.result.d_2).a(input)
    }

    /**
     * Appends value to the key's list; a new key is linked in just before the head, while an
     * existing key keeps its position, so offering never counts as a use. Example: offer A, offer
     * B, then poll A gives head, A, B, and eviction starts from B.
     */
    fun offerBitmap(key: i_2, value: Any?) {
        val map = target as HashMap<i_2, d_2>
        var entry = map[key]
        if (entry == null) {
            entry = d_2(key)
            entry.d = entry
            // Insert the new entry right before the head
            val head = time as d_2
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            map[key] = entry
        } else {
            key.a()
        }
        if (entry.b == null) {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(value)
    }

    override fun f(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames come back unchanged. Above that, only strategies[0] is
        // applied, to the original elements, so the array needs at least one element. If that
        // result still exceeds 1024 frames, target's f trims it; e.g. 3000 frames cut to 800 come
        // back as 800.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = time as Array<ea.a_2>
        var trimmed = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.f(elements)
        }
        return if (trimmed.size > 1024) (target as com.google.android.gms.measurement.internal.z_2).f(trimmed) else trimmed
    }

    fun releaseFileLock() {
        try { (target as FileLock).release(); (time as FileChannel).close() } catch (e: IOException) {}
    }

    override fun get(): Any {
        val context = (time as j9.d_2).b as Context
        val value = (target as e_2).get()
        return f_2(context, value as o5.d_2)
    }

    /**
     * Unless applied.a.m() is true, the rect starts from applied's b, d, c and a values as left,
     * top, right and bottom. Each child's x0.b result can only lower a side; e.g. a left of 24
     * with children reporting 0 and 24 ends at 0.
     */
    override fun h(view: View, insets: z1_2): z1_2 {
        val applied = x0.i(view, insets)
        if (applied.a.m()) {
            return applied
        }
        val rect = time as Rect
        rect.left = applied.b()
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val pager: ViewGroup = target as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = x0.b(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Walks backwards from head.d, returning the last value of the first entry that has one. Empty
     * entries are unlinked, removed from the map and have key.a() called, and the walk goes on
     * through their unchanged d link until it returns to the head and yields null.
     */
    fun evictLeastRecent(): Any? {
        val head = time as d_2
        var last = head.d
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.b
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.b.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Entry has no values left: unlink it and drop its key
            val prev = last.d
            prev.c = last.c
            last.c.d = prev
            val key = last.a
            (target as HashMap<i_2, d_2>).remove(key)
            key.a()
            last = last.d
        }
    }

    override fun onComplete(task: o8.h) {
        ((target as v6.h).c as MutableMap<Any?, Any?>).remove(time as o8.i_2)
    }

    /**
     * resource 9 hands errors to the j_2 in target; every other code forwards them to the
     * downstream observer in time.
     */
    override fun onError(e: Throwable) {
        when (resource) {
            9 -> (target as j_2<Any?>).onError(e)
            else -> (time as lf.z_2<Any?>).onError(e)
        }
    }

    override fun onSubscribe(d: io.reactivex.disposables.b_2) {
        when (resource) {
            9 -> DisposableHelper.replace(time as AtomicReference<io.reactivex.disposables.Disposable?>, d)
            else -> (time as lf.z_2<Any?>).onSubscribe(d)
        }
    }

    override fun onSuccess(value: Any?) {
        when (resource) {
            9 -> (target as j_2<Any?>).onSuccess(value)
            else -> {
                // Any throwable from the mapper or the null check goes to wg.d_2.r and onError,
                // and the return keeps downstream onSuccess from also running.
                val mapped: Any?
                try {
                    mapped = (target as qf.h<Any?, Any?>).apply(value)
                    io.reactivex.internal.functions.b_2.b(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    wg.d_2.r(e)
                    onError(e)
                    return
                }
                (time as lf.z_2<Any?>).onSuccess(mapped)
            }
        }
    }

    override fun toString(): String {
        return when (resource) {
            3 -> {
                // Prints entries from head.c onward as {key:count}; e.g. A with 2 values and B
                // with none gives GroupedLinkedMap( {A:2}, {B:0} ).
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = time as d_2
                var current = head.c
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.a)
                    builder.append(':')
                    val values = current.b
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.c
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                builder.append(" )").toString()
            }
            14 -> {
                val variable = time as u.e_2?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = HashCombiner.j(s).append((time as u.e_2).h[i]).append(" ").toString()
                    }
                }
                HashCombiner.k(s, "] ").append(time as u.e_2?).toString()
            }
            else -> super.toString()
        }
    }
}
