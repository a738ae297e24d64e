/*
 * The base activity sets up font scale and locale before anything else, and checks clock drift on
 * every resume. When the "settings_system_font" preference is true or absent, the system context
 * is kept as it is. Otherwise, fontScale is forced to 1.0 and the locale is narrowed to Chinese.
 * On each resume, the server-time offset from the core store is compared against 300, and a
 * device-time warning toast is shown if it is larger.
 */
package com.dalnetec.chk.app

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import preferences.AppPreferences
import java.util.Locale
import kotlin.math.abs

abstract class BaseConfigActivity : AppCompatActivity() {

    // This method is called even before onCreate
    final override fun attachBaseContext(base: Context) {
        val pref = AppPreferences.preferences
        // If the preferences object is null, the custom branch is used. A missing key defaults to
        // true and keeps the system configuration.
        val newContext = if (pref != null && pref.getBoolean("settings_system_font", true)) {
            base
        } else {  // Using custom configs rather than the system configs
            val configuration = base.resources.configuration
            configuration.fontScale = 1.0f
            // Simplified Chinese stays simplified. Traditional Chinese and every other locale,
            // such as English, end up as traditional Chinese.
            when (ToastUtil.currentLocale()) {
                Locale.SIMPLIFIED_CHINESE -> {
                    configuration.setLocale(Locale.SIMPLIFIED_CHINESE)
                }
                Locale.TRADITIONAL_CHINESE -> {
                    configuration.setLocale(Locale.TRADITIONAL_CHINESE)
                }
                else -> {
                    configuration.setLocale(Locale.TRADITIONAL_CHINESE)
                }
            }
            base.createConfigurationContext(configuration)
        }
        super.attachBaseContext(newContext)
    }

    override fun onResume() {
        super.onResume()
        val offset = StoreProvider.coreStore.network.clock.serverTime.value.offset
        // An absolute offset above 300, such as 301 or -301, shows the toast; exactly 300 does
        // not.
        if (abs(offset) > 300) {
            ToastUtil.show(this, "您設備的時間不正確，請調整設備時間")
        }
    }
}
