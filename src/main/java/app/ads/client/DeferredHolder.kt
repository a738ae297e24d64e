/*
 * Packs four unrelated roles into one class whose five untyped fields are reinterpreted per role:
 * a comma-joined string queue loaded from SharedPreferences, a Lazy that resolves a ViewModel on
 * first read and caches it in executor, a DependencyFactory that assembles an EventScheduler from
 * five providers, and a sender that builds and schedules a transport event. Each member casts the
 * fields to its own role's types, so calling a member on an instance built for another role throws
 * ClassCastException. The companion also sends a no-ads fallback bundle.
 */
package app.ads.client

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import backends.BackendLookup
import com.google.android.gms.internal.ads.on
import com.google.android.gms.internal.ads.yk
import com.elritix.data.search.ScopedProvider
import extras.ViewModelExtras
import inject.DependencyFactory
import jobs.UploadWorkScheduler
import persistence.EventRepository
import provider.DependencyProvider
import scheduling.EventScheduler
import synchronization.SyncGuard
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent
import transportruntime.EncodedPayloadData
import transportruntime.EventBuilder
import transportruntime.TransportContextInfo
import transportruntime.TransportRuntimeInfo
import viewmodels.ViewModelResolver

import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Holder of five values whose meaning depends on the constructor used: a string queue persisted
 * in shared preferences, a lazily created view model, a transport, or a scheduler factory.
 */
class DeferredHolder(
    val store: Any?,
    val key: Any?,
    val separator: Any?,
    val queue: Any?,
    var executor: Any?,
) : Lazy<Any?>, DependencyFactory {

    /**
     * Field mapping for the lazy role: store is the view model class, key, separator and queue are
     * the store, factory and extras producers, and executor stays null until value is first read.
     */
    constructor(
        viewModelClass: kotlin.jvm.internal.j_2,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?,
    ) : this(viewModelClass, storeProducer, factoryProducer, extrasProducer, null)

    /**
     * Queue of topic operations kept in [preferences] as one string joined by commas.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) : this(
        preferences,
        "topic_operation_queue",
        ",",
        ArrayDeque<String>(),
        executor,
    )

    override val value: Any?
        get() {
            // executor doubles as the cache, so only the first read invokes the three producers;
            // later reads return the stored view model without calling them again.
            var viewModel = executor as ViewModel?
            if (viewModel == null) {
                val viewModelStore = (key as () -> Any?).invoke() as ViewModelStore
                val factory = (separator as () -> Any?).invoke() as ViewModelProvider.Factory
                val extras = (queue as () -> Any?).invoke() as ViewModelExtras
                viewModel = ViewModelResolver(viewModelStore, factory, extras).resolve(store as kotlin.jvm.internal.j_2)
                executor = viewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    /**
     * Each provider's get() is called in field order, and the results are passed as executor,
     * backend lookup, upload work scheduler, event repository and sync guard; separator must be a
     * ScopedProvider, the others DependencyProviders.
     */
    override fun get(): Any? {
        val taskExecutor = (this.store as DependencyProvider).get() as Executor
        val backends = (this.key as DependencyProvider).get() as BackendLookup
        return EventScheduler(
            taskExecutor,
            backends,
            (this.separator as ScopedProvider).get() as UploadWorkScheduler,
            (this.queue as DependencyProvider).get() as EventRepository,
            (this.executor as DependencyProvider).get() as SyncGuard,
        )
    }

    /**
     * Schedule an event to be uploaded.
     *
     * @param event the event to upload.
     * @param callback notified when scheduling is done.
     */
    fun scheduleUpload(event: TransportEvent?, callback: ScheduleCallback?) {
        // Field mapping for the transport role: store is the context, key the transport name,
        // separator the payload encoding, queue the transformer and executor the runtime info.
        val index1 = store as TransportContextInfo
        val index2 = key as String
        val transformer = queue as PayloadTransformer?
        if (transformer == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = separator as PayloadEncoding
        val runtime = executor as TransportRuntimeInfo
        // event!! throws NullPointerException for a null event; the context is copied with the
        // event's priority rather than changed in place.
        val prioritizedContext = index1.withPriority(event!!.priority)
        val builder = EventBuilder()
        val metadata = HashMap<String, String>()
        builder.autoMetadata = metadata
        // Two timestamps are kept: wall-clock time from eventClock and uptime from uptimeClock,
        // both read from the runtime.
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = index2
        // The transformer's result must be a ByteArray or the cast throws; it is paired with the
        // encoding from separator.
        builder.encodedPayload = EncodedPayloadData(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productInfo = event.productInfo
        // productId is set only when the event carries product info; otherwise the builder's
        // default is left.
        if (productInfo != null) {
            builder.productId = productInfo.productId
        }
        val internalEvent = builder.build()
        val scheduler = runtime.scheduler as EventScheduler
        // The work is handed to scheduler.executor, so scheduleUpload returns without waiting for
        // scheduling to finish.
        val task = androidx.work.impl.l_2(scheduler, prioritizedContext, callback, internalEvent, 3)
        scheduler.executor.execute(task)
    }

    companion object {
        /**
         * Creates the topic operation queue and fills it with the items stored in the preferences.
         *
         * @param preferences where the queue is persisted
         * @return the loaded queue
         */
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): DeferredHolder {
            val eventNamesStore = DeferredHolder(preferences, executor)
            val eventQueue = eventNamesStore.queue as ArrayDeque<String>

            synchronized(eventQueue) {
                // Clearing first means a reload replaces the queue contents instead of appending
                // duplicates.
                eventQueue.clear()
                val eventNames = (eventNamesStore.store as SharedPreferences).getString(eventNamesStore.key as String, "")
                // Items are parsed only when the stored string contains a comma: "a,b," splits
                // into "a", "b" and "", and the empty part is skipped, giving [a, b]; a lone "a"
                // without a comma is not loaded, and a missing key yields an empty queue.
                if (!TextUtils.isEmpty(eventNames) && eventNames!!.contains(eventNamesStore.separator as String)) {
                    val events = eventNames.split((eventNamesStore.separator as String).toRegex())
                    for (e in events) {
                        if (!TextUtils.isEmpty(e)) {
                            eventQueue.add(e)
                        }
                    }
                }
            }
            return eventNamesStore
        }

        @JvmStatic
        fun sendNoAdsFallback(activity: Context?, flowName: String?) {
            // The bundle always carries action "no_ads_fallback"; a null flowName is stored as
            // null under "flow".
            val b = Bundle()
            b.putString("action", "no_ads_fallback")
            b.putString("flow", flowName)
            val registry = AdClientRegistry.instance
            val adUtils = registry.adUtils
            val version = registry.clientInfo.version
            // The client version comes from the shared AdClientRegistry instance and is passed to
            // on.k with the activity, the bundle and yk built from adUtils and 3.
            on.k(activity, version, b, yk(adUtils, 3))
        }
    }
}
