/*
 * Holds four untyped slots whose meaning depends on the constructor that filled them: call deques
 * with a lazily created thread pool, four parser and serializer registries, a map of device and
 * app parameters, or objects built on a work database. In the deque form, promoteAndExecute moves
 * entries from readyAsyncCalls to runningAsyncCalls under this object's lock and submits them to
 * the pool after releasing it. finish and finishCall remove a completed entry and then promote
 * again. The register methods cast their slots to HashMap, so they need an instance from one of
 * the map-building constructors.
 */
package app.database.query

import android.content.Context
import android.os.Build
import com.google.android.gms.internal.ads.go0
import com.google.android.gms.internal.ads.ho0
import com.google.android.gms.internal.ads.jo0
import com.google.android.gms.internal.ads.ko0
import com.google.android.gms.internal.ads.lo0
import com.google.android.gms.internal.ads.mc_2
import com.google.android.gms.internal.ads.nn0
import com.google.android.gms.internal.ads.p30
import com.google.android.gms.internal.ads.pn0
import com.google.android.gms.internal.ads.r7_2
import com.google.android.gms.internal.ads.sw0
import com.google.android.gms.internal.ads.un
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.internal.ads.vk
import com.google.android.gms.internal.ads.vn
import com.google.android.gms.internal.ads.yn0
import com.google.android.gms.internal.ads.zn0
import com.elritix.data.database.AppDatabase_Impl
import h6.e0_2
import okhttp3.internal.connection.d_2
import java.io.InterruptedIOException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Every method casts the slots to the types that one particular constructor stored, so a method
 * called on an instance built another way fails with ClassCastException.
 */
class CallDispatcher {
    /**
     * After the Int constructor with 4 this stays null until promoteAndExecute creates the pool;
     * in the map layouts it holds the go0 serializers.
     */
    @JvmField
    var executorService: Any? = null
    @JvmField
    val readyAsyncCalls: Any?
    @JvmField
    val runningAsyncCalls: Any?
    @JvmField
    val executingConnections: Any?

    constructor(
        executorService: un,
        workExecutor: un,
        alarmPingSender: p30,
        channel: sw0
    ) {
        this.executorService = executorService
        this.readyAsyncCalls = workExecutor
        this.runningAsyncCalls = alarmPingSender
        this.executingConnections = channel
    }

    /**
     * The value 4 builds the three empty deques that cancelAll and promoteAndExecute use; any
     * other value builds four empty maps, one per register method.
     */
    constructor(variant: Int) {
        when (variant) {
            4 -> {
                readyAsyncCalls = ArrayDeque<d_2>()
                runningAsyncCalls = ArrayDeque<d_2>()
                executingConnections = ArrayDeque<okhttp3.internal.connection.g>()
            }
            else -> {
                executorService = HashMap<Any?, Any?>()
                readyAsyncCalls = HashMap<Any?, Any?>()
                runningAsyncCalls = HashMap<Any?, Any?>()
                executingConnections = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(context: Context, bannerName: String) {
        runningAsyncCalls = context
        executingConnections = bannerName
        executorService = mc_2.a.l() as String
        val map = LinkedHashMap<String, String?>()
        readyAsyncCalls = map
        map["s"] = "gmob_sdk"
        map["v"] = "3"
        map["os"] = Build.VERSION.RELEASE
        map["api_v"] = Build.VERSION.SDK

        val deviceInfo = f6.i_2.A
        map["device"] = e0_2.E()
        map["app"] = if (context.applicationContext != null) context.applicationContext.packageName else context.packageName
        map["is_lite_sdk"] = if (e0_2.c(context)) "1" else "0"

        val gmsgConfig = deviceInfo.n
        val future = vn.a.b(r7_2(gmsgConfig, context))
        // If reading the future's result throws, the exception is logged and one or both network
        // keys stay absent, but construction still completes.
        try {
            map["network_coarse"] = (future.get() as vk).j.toString()
            map["network_fine"] = (future.get() as vk).k.toString()
        } catch (ex: Exception) {
            f6.i_2.A.g.g("CsiConfiguration.CsiConfiguration", ex)
        }

        // When the flag is off, the is_bstar key is absent rather than set to 0.
        if (g6.r_2.d.c.a(vb_2.u9) as Boolean) {
            map["is_bstar"] = if (e0_2.a(context)) "1" else "0"
        }
    }

    /**
     * These are shallow copies of lo's maps, so registrations made here leave lo unchanged.
     */
    constructor(lo: lo0) {
        executorService = HashMap(lo.a)
        readyAsyncCalls = HashMap(lo.b)
        runningAsyncCalls = HashMap(lo.c)
        executingConnections = HashMap(lo.d)
    }

    constructor(workDatabase: AppDatabase_Impl) {
        executorService = workDatabase
        readyAsyncCalls = androidx.work.impl.model.b_2(workDatabase, 15)
        runningAsyncCalls = DaoStatement(workDatabase, 3)
        DaoStatement(workDatabase, 4)
        DaoStatement(workDatabase, 5)
        DaoStatement(workDatabase, 6)
        DaoStatement(workDatabase, 7)
        executingConnections = DaoStatement(workDatabase, 8)
    }

    /**
     * Cancels waiting entries, running entries and connections but removes none of them; entries
     * leave the deques only through promoteAndExecute and finish.
     */
    @Synchronized
    fun cancelAll() {
        for (call in (readyAsyncCalls as ArrayDeque<d_2>)) {
            call.c.cancel()
        }

        for (call in (runningAsyncCalls as ArrayDeque<d_2>)) {
            call.c.cancel()
        }

        for (connection in (executingConnections as ArrayDeque<okhttp3.internal.connection.g>)) {
            connection.cancel()
        }
    }

    /**
     * The removal takes the lock, but promoteAndExecute runs only after the lock is released,
     * because it locks on its own and submits outside the lock. An entry that is absent, such as
     * one finished twice, raises AssertionError and nothing is promoted.
     */
    fun <T> finish(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteAndExecute()
    }

    fun finishCall(call: d_2) {
        // The decrement comes before removal and promotion, so the b.get() < 5 test in
        // promoteAndExecute already sees the lower count.
        call.b.decrementAndGet()
        finish((runningAsyncCalls as ArrayDeque<d_2>), call)
    }

    /**
     * Example: with 62 running and ready entries whose b values are 0, 5 and 1, the first moves
     * (63 running), the second stays queued, and the third moves (64 running). Any fourth entry
     * waits behind the break.
     */
    fun promoteAndExecute() {
        val executableCalls: MutableList<d_2> = ArrayList()

        synchronized(this) {
            val i = (readyAsyncCalls as ArrayDeque<d_2>).iterator()
            while (i.hasNext()) {
                val asyncCall = i.next()
                if ((runningAsyncCalls as ArrayDeque<d_2>).size >= 64) {
                    break // Max capacity.
                }
                // Host max capacity.
                if (asyncCall.b.get() < 5) {
                    // Entries at or above 5 keep their place in readyAsyncCalls for a later pass;
                    // the increment here is undone in finishCall.
                    i.remove()
                    asyncCall.b.incrementAndGet()

                    executableCalls.add(asyncCall)
                    (runningAsyncCalls as ArrayDeque<d_2>).add(asyncCall)
                }
            }
            synchronized(this) {
                (runningAsyncCalls as ArrayDeque<*>).size
                (executingConnections as ArrayDeque<*>).size
            }
        }

        for (i in executableCalls.indices) {
            val asyncCall = executableCalls[i]
            // The executor is created lazily on first use.
            val executor = synchronized(this) {
                // No core threads, no thread limit and a SynchronousQueue mean each execute hands
                // off to an idle thread or starts a new one; idle threads end after 60 seconds.
                if (executorService as ThreadPoolExecutor? == null) {
                    executorService =
                        ThreadPoolExecutor(
                            0,
                            Int.MAX_VALUE,
                            60L,
                            TimeUnit.SECONDS,
                            SynchronousQueue(),
                            rg.a_2(rg.b_2.g + " Dispatcher", false)
                        )
                }
                executorService as ThreadPoolExecutor
            }
            val call = asyncCall.c
            var success = false
            try {
                executor.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.i(ioException)
                asyncCall.a.f(call, ioException)
            } finally {
                // Whenever submission did not succeed, including exceptions other than rejection,
                // the entry goes through call.a.a.finishCall so it is not left counted as running.
                if (!success) {
                    call.a.a.finishCall(asyncCall)
                }
            }
        }
    }

    /**
     * A key that already exists is accepted again only if the stored and new factories are equal
     * in both directions, and the stored one is then kept. An unequal one throws
     * GeneralSecurityException and leaves the map unchanged. The other three register methods
     * follow the same rule on their own maps, so equal keys in different maps never clash.
     */
    @Throws(GeneralSecurityException::class)
    fun registerGoParser(factory: nn0) {
        val key = jo0(go0::class.java, factory.a)
        val parsers = readyAsyncCalls as HashMap<Any?, Any?>
        if (parsers.containsKey(key)) {
            val existingParser = parsers[key] as nn0
            if (!(existingParser == factory && factory == existingParser)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $key"
                )
            }
        } else {
            parsers[key] = factory
        }
    }

    /**
     * The key puts factory.a first and the go0 class second, the reverse of the order used for the
     * parser key.
     */
    fun registerGoSerializer(factory: pn0) {
        val key = ko0(factory.a, go0::class.java)
        val serializers = executorService as HashMap<Any?, Any?>
        if (serializers.containsKey(key)) {
            val existingSerializer = serializers[key] as pn0
            if (!(existingSerializer == factory && factory == existingSerializer)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $key"
                )
            }
        } else {
            serializers[key] = factory
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerHoParser(factory: yn0) {
        val key = jo0(ho0::class.java, factory.a)
        val parsers = executingConnections as HashMap<Any?, Any?>
        if (parsers.containsKey(key)) {
            val existingParser = parsers[key] as yn0
            if (!(existingParser == factory && factory == existingParser)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $key"
                )
            }
        } else {
            parsers[key] = factory
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerHoSerializer(factory: zn0) {
        val key = ko0(factory.a, ho0::class.java)
        val serializers = runningAsyncCalls as HashMap<Any?, Any?>
        if (serializers.containsKey(key)) {
            val existingSerializer = serializers[key] as zn0
            if (!(existingSerializer == factory && factory == existingSerializer)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $key"
                )
            }
        } else {
            serializers[key] = factory
        }
    }
}
