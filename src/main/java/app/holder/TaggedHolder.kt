/*
 * Implements many unrelated callback interfaces in one class: each instance plays one role, chosen
 * by kind, and keeps the object that role works on in target. The secondary constructors pick both
 * together, so a NetworkClient gives kind 3 and a ThreadFactory gives kind 16 with a new thread
 * pool. Each method casts target to the type its role expects, so calling it on an instance built
 * for another role fails with a cast exception. Among the methods, only onApplyWindowInsets reads
 * kind.
 */
package app.holder

import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Pair
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.CorruptionException
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import accessibility.ViewAction

import ads.AdRequestParams

import analytics.EventReceiver

import breadcrumbs.HandlerRegistry

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.ads.fx0
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.k1_2
import com.google.android.material.appbar.AppBarInsets
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDirection
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.internal.common.n_2
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.firebase.crashlytics.internal.common.p_2
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener
import com.elritix.common.network.NetworkClient
import com.elritix.data.comment.database.AppDatabase
import com.elritix.data.comment.database.AppDatabase_Impl

import credentials.CredentialClient
import credentials.CredentialResultCallback
import credentials.CredentialServiceProxy

import dao.CommentLikeDao

import db.CursorHelper
import db.DbQueries

import events.MeasurementEventListener

import exposure.ExposureItem

import com.bumptech.glide.load.Options

import local.DbHolder

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import inject.Provider


import retrofit2.Converter

import scheduler.TaskScheduler

import sheet.EdgeInsetsCallback
import sheet.InsetsSheetDialog

import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import o8.i_2

import java.util.concurrent.ThreadFactory

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects the role an instance plays
 * and decides what [target] holds.
 */
class TaggedHolder(
    var target: Any?,
    val kind: Int
) : OnApplyWindowInsetsListener, SuccessListener, FailureListener, CancelListener, Provider,
    ResourceTranscoder<Bitmap, BitmapDrawable>, Converter<ResponseBody, Optional<Any>>, TransitionFactory<Drawable>, ViewAction,
    EventReceiver, HandlerRegistry, androidx.datastore.core.a_2, c7.j_2<Any?, Any?>, SAExposureListener {

    // --- Constructors ---
    constructor(kind: Int) : this(when (kind) {
        // Kind 24 starts with ad request parameters whose testDevices already hold one fixed
        // entry, which applyEmulatorFlag may remove; kinds not listed get a CountDownLatch of
        // count 1 for signal, onSuccess and onFailure.
        24 -> AdRequestParams().apply {
            (testDevices as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        9 -> LinkedHashSet<Any>()
        22 -> ConcurrentHashMap<Any, Any>()
        8 -> fx0(TaskScheduler.instance, TimeUnit.MINUTES)
        else -> CountDownLatch(1)
    }, kind)
    constructor(kind: Int, flag: Boolean) : this(null as Any?, kind)
    constructor(db: DbHolder) : this(db, 12)
    constructor(api: NetworkClient) : this(api, 3)
    constructor(produceNewData: Function1<*, *>) : this(produceNewData, 21)
    /**
     * Core size 0 with a SynchronousQueue means tasks never wait in a queue: each goes to an idle
     * thread or to a new one from threadFactory, with no upper bound, and threads idle for 60
     * seconds end.
     */
    constructor(threadFactory: ThreadFactory) : this(ThreadPoolExecutor(
        0, Int.MAX_VALUE,
        60L, TimeUnit.SECONDS,
        SynchronousQueue(),
        threadFactory
    ), 16)

    /**
     * Needs a kind-24 instance. The bundle is stored in networkExtras under the AdMobAdapter class
     * name, and when its _emulatorLiveAds is true the fixed test-device entry is taken out again;
     * a missing key reads as false and keeps it.
     */
    fun applyEmulatorFlag(bundle: Bundle) {
        val params = target as AdRequestParams
        val name = AdMobAdapter::class.java.name
        params.networkExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java &&
            bundle.getBoolean("_emulatorLiveAds")
        ) {
            (params.testDevices as HashSet<String>).remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Needs a DbHolder whose instance is the AppDatabase. The id fills the single placeholder,
     * counted from 1 as SQLite does; the finally block closes the cursor and returns the query to
     * Room's pool even when a column lookup throws.
     */
    fun queryLike(id: Int) {
        val likeDao: CommentLikeDao = ((target as DbHolder).instance as AppDatabase).commentLikeDao()
        val query = RoomSQLiteQuery.acquire("select * from comment_like where id=?", 1)
        query.bindLong(1, id.toLong())
        val database: RoomDatabase = likeDao.database as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DbQueries.query(database, query, false)
        try {
            val idIndex = CursorHelper.columnIndexOrThrow(cursor, "id")
            val likeIndex = CursorHelper.columnIndexOrThrow(cursor, "like")
            if (cursor.moveToFirst()) {
                cursor.getInt(idIndex)
                cursor.getInt(likeIndex)
            }
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Under the lock on measurement.e, a listener that is already stored as a pair's first element
     * makes the method return at once, so each listener gets at most one a1_2 wrapper; otherwise
     * the new pair is recorded before the lock is released.
     */
    fun addMeasurementListener(listener: MeasurementEventListener) {
        val measurement = target as c1_2
        val listenerProxy = synchronized(measurement.e) {
            for (index in measurement.e.indices) {
                if (listener == (measurement.e[index] as Pair<*, *>).first) return
            }
            val proxy = a1_2(listener)
            measurement.e.add(Pair(listener, proxy))
            proxy
        }
        // If measurement.i is set, the wrapper is registered there and the method ends; when it is
        // null, or the call throws one of the listed exceptions, the wrapper goes to measurement.f
        // inside a k1_2 instead.
        val service = measurement.i
        if (service != null) {
            try {
                service.registerOnMeasurementEventListener(listenerProxy)
                return
            } catch (e: RemoteException) {
            } catch (e: BadParcelableException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NetworkOnMainThreadException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            } catch (e: UnsupportedOperationException) {
            }
        }
        measurement.f(k1_2(measurement, listenerProxy))
    }

    // --- Interface methods ---
    override fun a(
        e: CorruptionException
    ): Any? = (target as Function1<CorruptionException, Any?>)
        .invoke(e)

    /**
     * Needs a GetCredentialRequest target. The call is marshalled by hand: first the interface
     * token, then the callback binder that reports to taskSource, then 1 to mark a non-null
     * parcelable ahead of its fields. Flags 0 make transact wait for the reply, readException
     * rethrows a failure written by the service, and both parcels are recycled even if either step
     * throws.
     */
    override fun accept(
        client: Any?,
        taskSource: Any?
    ) {
        val credentialClient = client as CredentialClient
        val source = taskSource as i_2
        val request = target as GetCredentialRequest
        val callback = CredentialResultCallback(source)
        val service = credentialClient.getService() as CredentialServiceProxy
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
            data.writeStrongBinder(callback)
            data.writeInt(1)
            request.writeToParcel(data, 0)
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Memory-cache hits appear without animation; every other source shares one cross-fade,
     * created on the first such call and kept in target, which must be null or already that type.
     */
    override fun build(
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Transition<Drawable> {
        val created = if (dataSource == DataSource.MEMORY_CACHE) {
            NoTransition.get<Drawable>()
        } else {
            // Glide's cross-fade defaults: 300 ms, cross-fade off.
            ((target as DrawableCrossFadeTransition?) ?: DrawableCrossFadeTransition(300, false).also { target = it })
        }
        return created
    }

    /**
     * Kind 15 hands the insets to the app bar, kind 0 copies them onto an InsetsAwareView, and any
     * other kind treats target as an InsetsSheetDialog; every branch returns the insets
     * unconsumed.
     */
    override fun onApplyWindowInsets(
        view: View?,
        insets: WindowInsetsCompat?
    ): WindowInsetsCompat? {
        when (kind) {
            15 -> {
                val appBar = target as AppBarLayout
                // Insets are kept only when the bar fits system windows. Layout and redraw happen
                // only when the stored value changes; AppBarLayout does this itself.
                AppBarInsets.apply(appBar, insets)
                return insets
            }
        }
        return if (kind == 0) {
            val insetsView = target as InsetsAwareView
            val a = insets!!.systemWindowInsetLeft;  insetsView.leftInset = a
            insetsView.topInset = insets.systemWindowInsetTop
            insetsView.rightInset = insets.systemWindowInsetRight
            insetsView.applyInsets()
            insets
        } else {
            // Each pass makes a new EdgeInsetsCallback for the current insets, so the previous one
            // is removed first; otherwise stale callbacks that hold old insets would stay
            // registered beside it.
            val dialog = target as InsetsSheetDialog
            if (dialog.edgeCallback != null) {
                dialog.behavior.removeBottomSheetCallback(dialog.edgeCallback)
            }
            val callback = EdgeInsetsCallback(dialog.sheetView, insets)
            dialog.edgeCallback = callback
            callback.setWindow(dialog.getWindow())
            val behavior: BottomSheetBehavior<*> = dialog.behavior
            // The public add keeps the callback once: it skips one that is already in the list.
            behavior.addBottomSheetCallback(dialog.edgeCallback)
            insets
        }
    }

    /**
     * Needs a SwipeDismissBehavior target. A dismissible view is shifted a full width, made
     * transparent and reported to the listener if one is set, and true is returned; otherwise
     * nothing changes and false is returned.
     */
    override fun swipeOut(
        view: View
    ): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(view)) {
            var flag = false
            if (view.getLayoutDirection() == 1) {
                flag = true
            }
            val direction = SwipeDirection.of(behavior)
            // Layout direction 1 is right-to-left. Direction 0 in right-to-left, or 1 in
            // left-to-right, moves the view left: a 200-pixel view with direction 1 in
            // left-to-right gets -200, while direction 0 there, or any other value, gets +200.
            val functor = if (direction == 0 && flag ||
                direction == 1 && !flag) -view.getWidth() else view.getWidth()
            view.offsetLeftAndRight(functor)
            view.setAlpha(0.0f)
            val listener = behavior.listener
            listener?.onDismiss(view)
            true
        } else {
            false
        }
    }

    /**
     * Replaces whatever target held; logEvent reads the handler from there and ignores events
     * while it is null.
     */
    override fun setReportingHandler(handler: n_2) {
        target = handler
    }

    override fun get(): Any? = target

    /**
     * Needs a Resources target, and a null one throws at r!!; the bitmap is wrapped, so the
     * drawable is only built when it is first requested.
     */
    override fun transcode(
        resource: Resource<Bitmap>,
        options: Options
    ): Resource<BitmapDrawable>? {
        val create = if (resource != null) {
            val r = target as Resources?
            LazyBitmapDrawableResource.obtain(r!!, resource)
        } else null
        return create
    }

    /**
     * The delegate's result is wrapped as it is, so a null conversion yields an empty Optional
     * rather than null.
     */
    override fun convert(
        value: ResponseBody?
    ): Optional<Any>? {
        val delegate = target as Converter<ResponseBody, Any>
        val converted = delegate.convert(value)
        return Optional.ofNullable(converted)
    }

    /**
     * signal, onSuccess and onFailure count down the same latch; with count 1, the first call
     * releases every waiting thread and later calls change nothing.
     */
    override fun signal() {
        (target as CountDownLatch).countDown()
    }

    /**
     * The event is sent as JSON text prefixed with the literal $A$: (the backslash only escapes
     * the dollar sign), together with the current time minus core.d in milliseconds; a
     * JSONException while building it drops the event.
     */
    override fun logEvent(
        bundle: Bundle,
        name: String?
    ) {
        val handler = target as n_2?
        if (handler != null) {
            try {
                val message = "\$A\$:" + toEventJson(bundle, name)
                val core: p_2 = handler.a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(o_2(core, elapsed, message, 0))
            } catch (e: JSONException) { }
        }
    }

    override fun onFailure(
        e: Exception
    ) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(
        result: Any?
    ) {
        (target as CountDownLatch).countDown()
    }

    override fun didExposure(
        view: View,
        exposureData: SAExposureData
    ) {
        val itemName = (target as ExposureItem).name
        Objects.toString(exposureData.properties)
    }

    override fun shouldExposure(
        view: View,
        exposureData: SAExposureData
    ): Boolean = true

    companion object {
        @JvmStatic
        fun toEventJson(bundle: Bundle, str: String?): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            for (key in bundle.keySet()) {
                jSONObject2.put(key, bundle.get(key))
            }
            jSONObject.put("name", str)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }
}
