/*
 * Supplies one class that implements many callback interfaces and picks its behaviour from the
 * integer a. The interfaces cover message conversions, component factories, event encoding,
 * transport-context queries, a feature flag, drawer insets, and analytics hooks. Only a is shared
 * state, and the methods are independent of one another. Each method branches on a separately, so
 * the same value can mean different things in different methods.
 */
package com.qiyukf.nimlib.d.c.g

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import androidx.core.view.z1_2
import androidx.core.view.z_2
import androidx.drawerlayout.widget.DrawerLayout
import callbacks.ErrorCallback
import com.facebook.appevents.g
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.qiyukf.nimlib.r.d_2.a_2
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.RecentContact
import com.sensor.app.analytics.Analytics
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import component.InstanceFactory
import component.TypeKey
import conversion.Converter
import crashshield.CrashShield
import dispatch.DeliveryPayload
import dispatch.DeliveryTarget
import dispatch.TargetListener
import encoding.EventEncoders
import features.FeatureToggle
import group.deny.ad.core.database.ComponentSource
import org.json.JSONObject
import priority.PriorityValues
import provider.LazyProvider
import provider.ProviderHandler
import sessions.EncodableEvent
import store.CursorFunction
import store.QueryFunction
import transport.BackendContext
import useragent.AgentPublisher
import useragent.VersionEntry
import useragent.VersionRegistry
import java.nio.charset.Charset
import java.util.Locale

// Callback implementations selected by the kind value in [a]
class t_2(@JvmField val a: Int) : a_2<Any?, Any?>, SensorsDataDynamicSuperProperties, SensorsDataTrackEventCallBack,
    QueryFunction, InstanceFactory, CursorFunction, com.facebook.internal.p_2, ProviderHandler, Converter,
    ErrorCallback, z_2, TargetListener {
    /**
     * Kinds 0–9 and 25 pick a specific conversion. Every other kind falls to the last branch,
     * which casts to c_2 and throws ClassCastException for any other type.
     */
    override fun transform(o: Any?): Any? {
        return when (a) {
            0 -> l_2.g(o as MsgTypeEnum)
            1 -> m_2.g(o as MsgTypeEnum)
            2 -> com.qiyukf.nimlib.d.e.f_2.c(o as RecentContact)
            3 -> (o as MsgTypeEnum).value
            4 -> com.qiyukf.nimlib.j.b_2.d(o as com.qiyukf.nimlib.session.q_2)
            // Because of the nullable cast, a null input yields the string "null".
            5 -> java.lang.String.valueOf(o as Long?)
            6 -> java.lang.String.valueOf(o)
            7 -> com.qiyukf.nimlib.session.k_2.h(o as IMMessage)
            8 -> com.qiyukf.nimlib.session.k_2.e(o as IMMessage)
            9 -> com.qiyukf.nimlib.session.v_2.b(o as IMMessage)
            25 -> com.qiyukf.nimlib.d.b.i.e_2.e(o as IMMessage)
            else -> com.qiyukf.nimlib.d.b.i.e_2.d(o as com.qiyukf.nimlib.session.c_2)
        }
    }

    /**
     * Kinds 13, 14, 15 and 18 delegate to the registrars. Any other kind builds an AgentPublisher
     * from every registered VersionEntry.
     */
    override fun create(container: ComponentSource): Any? {
        return when (a) {
            13 -> TransportRegistrar.c(container)
            14 -> TransportRegistrar.b(container)
            15 -> TransportRegistrar.a(container)
            18 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val versions = container.getAll(TypeKey.of(VersionEntry::class.java))
                // The second read under the class lock stops two threads from each creating a
                // registry on this path.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                AgentPublisher(versions, registry)
            }
        }
    }

    override fun handle(provider: LazyProvider) {
        when (a) {
            // Kind 20 returns without touching the provider.
            20 -> return
            else -> {
                provider.get()!!
                throw ClassCastException()
            }
        }
    }

    /**
     * Both branches use the same guard. The flag is set to the given value unless CrashShield has
     * disabled FeatureToggle, and errors are reported, not rethrown.
     */
    override fun b(enabled: Boolean) {
        if (enabled) {
            if (!CrashShield.isDisabled(FeatureToggle::class.java)) {
                try {
                    FeatureToggle.enabled.set(true)
                } catch (e: Throwable) {
                    CrashShield.report(FeatureToggle::class.java, e)
                }
            }
        } else {
            if (!CrashShield.isDisabled(FeatureToggle::class.java)) {
                try {
                    FeatureToggle.enabled.set(false)
                } catch (e: Throwable) {
                    CrashShield.report(FeatureToggle::class.java, e)
                }
            }
        }
    }

    /**
     * Errors passed here are dropped.
     */
    override fun onError(e: Exception) {
    }

    override fun onDeliver(target: DeliveryTarget, payload: DeliveryPayload, flag: Boolean) {
        // The flag is ignored, and the payload goes straight to the target.
        target.deliver(payload)
    }

    private fun f(provider: LazyProvider) {
    }

    override fun apply(o: Any?): Any? {
        // Kind 12 returns the event's JSON as UTF-8 bytes. Kind 21 reads transport contexts. Any
        // other kind reports whether the cursor has at least one row.
        return when (a) {
            12 -> EventEncoders.json.encode(o as EncodableEvent).toByteArray(Charset.forName("UTF-8"))
            21 -> {
                val list = ArrayList<BackendContext>()
                // The join keeps only contexts referenced by at least one event, and distinct
                // collapses the rows repeated per event.
                val cursor = (o as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                try {
                    while (cursor.moveToNext()) {
                        val builder = BackendContext.newBuilder()
                        builder.h(cursor.getString(1))
                        val priority = PriorityValues.forValue(cursor.getInt(2))
                        builder.d = priority
                        // Extras are stored as Base64 text, and a null column gives null extras.
                        builder.c = cursor.getString(3)?.let { Base64.decode(it, 0) }
                        list.add(builder.e())
                    }
                } finally {
                    // The cursor is closed even if building a context throws.
                    cursor.close()
                }
                list
            }
            else -> (o as Cursor).count > 0
        }
    }

    /**
     * Failures passed here are dropped.
     */
    override fun onFailure(e: Exception?) {
    }

    @SuppressLint("RestrictedApi")
    override fun h(view: View?, z: z1_2): z1_2 {
        // The incoming insets are stored on the layout, along with whether the value read from
        // them is positive.
        val drawerLayout = view as DrawerLayout
        val insets = z.a
        val top = insets.j().b
        drawerLayout.z = z
        drawerLayout.A = top > 0
        // setWillNotDraw(true) happens only when A is false and there is no background. If A is
        // true, the view keeps drawing.
        drawerLayout.setWillNotDraw(if (!drawerLayout.A) drawerLayout.background == null else false)
        drawerLayout.requestLayout()
        return insets.c()
    }

    /**
     * Any exception while building the properties returns null instead of a partial object.
     */
    override fun getDynamicSuperProperties(): JSONObject? {
        var json = JSONObject()
        try {
            json = json
                .put("\$app_name", Analytics.appName)
                .put("is_vip", g.i.expired)
                .put("is_login", g.i.userId() > 0)

            val country = Locale.getDefault().country
            val script = Locale.getDefault().script.lowercase()
            // Script takes precedence over country, so zh-Hant with country CN gives traditional.
            // With no script, SG gives simplified and FR keeps the default locale.
            val locale = when (script) {
                "hans" -> {
                    Locale.SIMPLIFIED_CHINESE
                }

                "hant" -> {
                    Locale.TRADITIONAL_CHINESE
                }

                else -> when (country) {
                    "TW", "HK", "MO" -> {
                        Locale.TRADITIONAL_CHINESE
                    }

                    "CN", "MY", "SG" -> {
                        Locale.SIMPLIFIED_CHINESE
                    }

                    else -> {
                        Locale.getDefault()
                    }
                }
            }
            // Simplified Chinese maps to "zh-CN", and every other locale, including a non-Chinese
            // one, maps to "zh-TW".
            val languageTag = if (locale == Locale.SIMPLIFIED_CHINESE) {
                "zh-CN"
            } else if (locale == Locale.TRADITIONAL_CHINESE) {
                "zh-TW"
            } else {
                "zh-TW"
            }
            json = json.put("app_language", languageTag)

            // These two values are constants and do not depend on the device.
            json = json.put("market", "google")
            json = json.put("channel_fc", "1")

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return json
    }

    override fun onTrackEvent(event_name: String, event_properties: JSONObject): Boolean {
        // Only $AppViewScreen events are filtered. Every other event is tracked.
        return if (event_name == "\$AppViewScreen") {
            val url = event_properties.optString("\$url")
            if (url.isEmpty()) {
                // A screen view without a URL is dropped.
                return false
            }
            // The event is kept only when r_2.p applied to the URL and "." returns false.
            !kotlin.text.r_2.p(url, ".")
        } else {
            true
        }
    }
}
