package com.dalnetec.chk.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.impl.u_2
import app.receiver.RefreshDataReceiver
import app.config.StoreConfig
import com.bumptech.glide.c_2
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.plugins.RxJavaPlugins
import preferences.AppPreferences
import java.util.TimeZone

/**
 * The Application: opens the settings and builds the stores. The API address is StoreConfig's
 * default unless the system property "store.api.url" names another (tests use a local server).
 */
class EvbetorApp : Application(), Configuration.Provider {

    /** WorkManager starts on its first use, with its default settings. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /** SearchFragment's limit on "00" searches, shared by every search screen. */
    var lastSearchTime: Long = 0

    var searchCount: Int = 0

    override fun onCreate() {
        super.onCreate()
        // Requests that the app starts and forgets (subscribe() with no error consumer), and those
        // a zip has dropped, log their failures instead of ending the app.
        RxJavaPlugins.setErrorHandler { Log.w("EvbetorApp", it) }
        AppPreferences.preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        // The work helpers enqueue through this instance.
        c_2.mWorkManager = u_2.m(this)
        // After a login the signed-in user's data is fetched again (shelf, history, ads, pop-ups).
        LocalBroadcastManager.getInstance(this).registerReceiver(RefreshDataReceiver(), IntentFilter("elritix.intent.action.USER_LOGIN"))

        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val config = StoreConfig(
            ua = "Evbetor/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            lang = ToastUtil.currentLocale().toLanguageTag(),
            timezone = TimeZone.getDefault().id,
            operatorInfo = telephony?.networkOperatorName ?: ""
        )
        val apiUrl = System.getProperty("store.api.url")
        StoreProvider.initialize(this, if (apiUrl == null) config else config.copy(apiUrl = apiUrl))
        // The analytics SDK that Analytics reports to, with the server and auto-tracked events
        // that the left-out SensorsAnalytics.setup gives it.
        SensorsDataAPI.startWithConfigOptions(
            this, SAConfigOptions("https://datasink.analytics.example/sa?project=production").setAutoTrackEventType(3)
        )
    }
}
