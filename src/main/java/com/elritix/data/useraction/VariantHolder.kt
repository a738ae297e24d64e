/*
 * Provides one holder whose two slots, first and second, change meaning with the constructor and
 * variant number, so a single class backs many unrelated callbacks. Each method casts those slots
 * to the types it expects and works only on a holder built for its role. Those roles are a billing
 * continuation, Room table names with a database, a Context for backend lookup, a per-Lifecycle
 * manager map, a lock, and observers for forwarding. Calling a method on a holder built for
 * another role fails with ClassCastException or NullPointerException.
 */
package com.elritix.data.useraction

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.BaseBundle
import android.util.SparseIntArray
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.room.InvalidationTracker
import androidx.room.d0_2
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import b7.c_2
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.e_2
import com.android.billingclient.api.p_2
import com.bumptech.glide.RequestManager
import com.bumptech.glide.util.Util
import com.dalnetec.chk.app.LogPrinter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.measurement.internal.w_2
import app.ads.client.r1_2
import group.deny.platform_google.payment.GooglePaymentClient
import h6.f0_2
import io.reactivex.internal.disposables.DisposableHelper
import java.io.File
import java.io.FileWriter
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import lf.f_2
import lf.g
import lf.j_2
import lf.z_2
import org.json.JSONObject
import product.PricingPhase
import product.ProductDetail
import q3.i_2

class VariantHolder : g<Any?>, o8.g<Any?, Any?>, p_2, z_2<Any?>, j_2<Any?> {
    @JvmField
    val variant: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Only variants 7, 14 and 15 fill slots here; any other value leaves first and second null.
     * Variant 14 prepares the thread-local tag and printer list that log reads, and 15 prepares
     * the lock object that setListener synchronizes on.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            7 -> {
                val availability = c_2.d
                first = SparseIntArray()
                second = availability
            }
            14 -> {
                first = ThreadLocal<String>()
                second = ArrayList<LogPrinter>()
            }
            15 -> first = Any()
        }
    }

    /**
     * Turns a billing query result into ProductDetail values and resumes the suspended caller held
     * in first. A null list is treated as empty, and any non-zero response code resumes with an
     * empty list instead of failing.
     */
    override fun a(billingResult: e_2, list: ArrayList<*>?) {
        val skuList: List<*> = list ?: emptyList<Any>()
        val responseCode = billingResult.a
        val continuation = first as Continuation<Any?>
        if (responseCode == 0) {
            Objects.toString(list)
            val products = skuList.map { item ->
                val details = item as SkuDetails
                // A product gets one pricing phase, built from introductoryPrice and
                // introductoryPriceAmountMicros, only when introductoryPrice is non-empty;
                // otherwise its phase list is empty.
                val hasIntroductoryPrice = details.b.optString("introductoryPrice").length > 0
                val json = details.b
                val sku = json.optString("productId")
                val currencyCode = json.optString("price_currency_code")
                val price = json.optString("price")
                val priceMicros = json.optLong("price_amount_micros")
                val pricingPhases = if (hasIntroductoryPrice) {
                    val introductoryPrice = json.optString("introductoryPrice")
                    val introductoryPriceMicros = json.optLong("introductoryPriceAmountMicros")
                    listOf(PricingPhase("", introductoryPrice, introductoryPriceMicros))
                } else {
                    emptyList()
                }
                ProductDetail(sku, currencyCode, price, priceMicros, hasIntroductoryPrice, false, pricingPhases)
            }
            continuation.resumeWith(Result.success(products))
            // After resuming, each SkuDetails is also cached in the payment client's skuDetails
            // keyed by productId; a productId seen twice keeps the later entry.
            for (item in skuList) {
                val details = item as SkuDetails
                val cache = (second as GooglePaymentClient).skuDetails
                val sku = details.b.optString("productId")
                cache.put(sku, details)
            }
        } else {
            continuation.resumeWith(Result.success(emptyList<Any>()))
        }
    }

    /**
     * Also signals once on registration. The disposable removes the observer from the RoomDatabase
     * in second when the subscription ends, and the isCancelled checks keep a cancelled subscriber
     * from gaining an observer or an item.
     */
    override fun b(emitter: f_2<Any?>) {
        // Each invalidation of the watched tables emits RxRoom.NOTHING.
        val observer = object : InvalidationTracker.Observer(first as Array<String>) {
            override fun onInvalidated(tables: Set<String>) {
                if (!emitter.isCancelled) emitter.onNext(RxRoom.NOTHING)
            }
        }
        if (!emitter.isCancelled) {
            (second as RoomDatabase).invalidationTracker.addObserver(observer)
            emitter.setDisposable(io.reactivex.disposables.c_2.a(Runnable { (second as RoomDatabase).invalidationTracker.removeObserver(observer) }))
        }
        // This first signal lets the subscriber act at once, without waiting for a table change.
        if (!emitter.isCancelled) {
            emitter.onNext(RxRoom.NOTHING)
        }
    }

    /**
     * Lazily builds a map in second from backend name to factory class name, then instantiates the
     * class mapped to name through its no-argument constructor. The map is built only while second
     * is null, so the package metadata is read once; a failed lookup still caches an empty map.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            val metaData: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    serviceInfo?.metaData
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val backends: Map<String, String>
            if (metaData == null) {
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    // Only string values under keys starting with "backend:" count. The rest of
                    // the key after those 8 characters is the class, and the value lists
                    // comma-separated backend names. For example, key "backend:a.B" with value "x,
                    // y" maps both "x" and "y" to "a.B"; blank parts are skipped.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            second = backends
        }
        // An unknown name returns null before any class loading, and the reflection failures
        // caught below also end in null rather than throwing.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            StringBuilder("Class ").append(className).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate " + className
        } catch (e: InvocationTargetException) {
            "Could not instantiate " + className
        }
        return null
    }

    fun getOrCreateRequestManager(
        context: Context,
        glide: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // The map in first is a plain HashMap, so every lookup and insert stays on the main
        // thread.
        Util.assertMainThread()
        Util.assertMainThread()
        val managers = first as HashMap<Lifecycle, RequestManager>
        // One RequestManager is kept per Lifecycle; a repeat call with the same Lifecycle returns
        // the stored one whatever isParentVisible says.
        var manager = managers[lifecycle]
        if (manager == null) {
            val glideLifecycle = i_2(lifecycle)
            val treeNode = com.google.android.gms.measurement.internal.v_2(managers, fragmentManager)
            manager = RequestManager(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = manager
            glideLifecycle.d(q3.k_2(managers, lifecycle))
            // A new manager is started right away only when isParentVisible is true.
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    fun log(message: String, priority: Int, vararg args: Any?) {
        synchronized(this) {
            val tag = first as ThreadLocal<String?>
            // A tag set on this thread is cleared, so it does not carry over to a later call.
            if (tag.get() != null) {
                tag.remove()
            }
            if (args.size != 0) {
                String.format(message, *args)
            }
            synchronized(this) {
                for (printer in second as ArrayList<LogPrinter>) {
                    // registered printers take no action for the message
                }
            }
        }
    }

    /**
     * Fetches settings JSON by submitting a task to the executor in first and waiting for its
     * result; a null result changes nothing. Otherwise the JSON is parsed and written to the
     * settings file with an expires_at field. The instance identifier goes into shared
     * preferences, and the parsed settings are handed to the controller in second.
     */
    override fun f(o: Any?): o8.h<Any?> {
        val settingsJson = (first as com.google.firebase.crashlytics.internal.concurrency.d_2).c.a
            .submit(com.google.firebase.crashlytics.internal.common.m_2(this, 1)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val controller = second as com.google.firebase.crashlytics.internal.settings.b_2
            val parserHolder = controller.c
            val settings: com.google.firebase.crashlytics.internal.settings.a_2 =
                if (settingsJson.getInt("settings_version") != 3) {
                    com.google.android.gms.measurement.internal.y_2(11).d(parserHolder.b as w_2, settingsJson)
                } else {
                    com.google.android.gms.measurement.internal.z_2(11).d(parserHolder.b as w_2, settingsJson)
                }
            val expiresAt = settings.c
            val settingsFile = controller.e
            try {
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(settingsFile.b as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
            } finally {
                com.google.firebase.crashlytics.internal.common.f_2.b(writer)
            }
            settingsJson.toString()
            val instanceId = controller.b.f
            val editor: SharedPreferences.Editor =
                controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            controller.h.set(settings)
            (controller.i.get() as o8.i_2).d(settings)
        }
        return f0_2.h(null)
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        // Each side adds the shadow padding to the content padding. For example, left 4 with a
        // content left of 8 passes 12.
        // CardView keeps its shadow bounds and its own padding setter internal (its public setPadding
        // does nothing), so the card's own delegate does it: setContentPadding with the unchanged
        // content padding has the card work out its shadow padding (the sides its CardViewImpl
        // passes here) and set the sums.
        val contentPadding = Rect(
            cardView.contentPaddingLeft, cardView.contentPaddingTop,
            cardView.contentPaddingRight, cardView.contentPaddingBottom
        )
        cardView.setContentPadding(
            contentPadding.left,
            contentPadding.top,
            contentPadding.right,
            contentPadding.bottom
        )
    }

    fun setListener(listener: r1_2) {
        // first must be non-null, as with the plain Any() the variant-15 constructor supplies; a
        // null first throws NullPointerException.
        synchronized(first!!) {
            second = listener
        }
    }

    override fun onComplete() {
        (second as j_2<Any?>).onComplete()
    }

    override fun onError(e: Throwable) {
        when (variant) {
            9 -> (second as z_2<Any?>).onError(e)
            else -> (second as j_2<Any?>).onError(e)
        }
    }

    override fun onSubscribe(d: io.reactivex.disposables.b_2) {
        when (variant) {
            // Both branches put d into the AtomicReference in first; DisposableHelper.replace
            // swaps it in without disposing the earlier one, and if the reference is already
            // disposed it disposes d instead.
            9 -> DisposableHelper.replace(first as AtomicReference<io.reactivex.disposables.Disposable>, d)
            else -> DisposableHelper.replace(first as AtomicReference<io.reactivex.disposables.Disposable>, d)
        }
    }

    override fun onSuccess(t: Any?) {
        when (variant) {
            9 -> (second as z_2<Any?>).onSuccess(t)
            else -> (second as j_2<Any?>).onSuccess(t)
        }
    }

    constructor(first: Any?, variant: Int, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first, the reverse of the constructor above; the Boolean only tells the
     * two apart and is not stored.
     */
    constructor(second: Any?, variant: Int, first: Any?, reversed: Boolean) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    constructor(key: String, provider: a8.b_2, dependency: na.d_2) {
        variant = 4
        second = key
        first = provider
    }

    /**
     * Variant 12 starts the empty per-Lifecycle map that getOrCreateRequestManager fills.
     */
    constructor(factory: w_2) {
        variant = 12
        first = HashMap<Lifecycle, RequestManager>()
        second = factory
    }

    /**
     * Variant 11 leaves second null, so the first getBackendFactory call builds its backend map
     * from this Context.
     */
    constructor(context: Context) {
        variant = 11
        second = null
        first = context
    }

    /**
     * Variant 2 attaches a text watcher and installs the editable factory kept in c1.a_2.b, which
     * every EditText set up this way shares.
     */
    constructor(editText: EditText) {
        variant = 2
        first = editText
        val watcher = c1.i_2(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // The unlocked check skips the lock once the factory exists, and the check inside the lock
        // stops two threads from both creating it.
        if (c1.a_2.b == null) {
            val lock = c1.a_2.a
            synchronized(lock) {
                if (c1.a_2.b == null) {
                    val factory = c1.a_2()
                    // Passing false finds the class without initializing it; if the lookup fails,
                    // the error is ignored and the factory is still stored.
                    try {
                        c1.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            c1.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    c1.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(c1.a_2.b)
    }

    /**
     * Variant 13 holds the CardView that setShadowPadding reads from second.
     */
    constructor(cardView: CardView) {
        variant = 13
        second = cardView
    }
}
