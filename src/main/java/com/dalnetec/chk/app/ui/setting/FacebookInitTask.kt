/*
 * Performs Facebook SDK work in a Callable chosen by missionType; the default branch restores
 * saved login state, then starts event logging. Restoration reads JSON from shared preferences in
 * a fixed order: the cached access token first, then the cached profile. Only after both does it
 * pass a stored token on, or reset the profile, when no current value is set. It then starts the
 * app-event logger on an executor, logs the auto app link event when the manifest enables it, and
 * flushes pending events. The last two steps are guarded by CrashShield.
 */
package com.dalnetec.chk.app.ui.setting

import android.content.pm.PackageManager
import android.os.Bundle
import c5.CrashShield
import com.facebook.Profile
import com.facebook.appevents.FlushReason
import com.facebook.f0_2
import com.facebook.internal.l0_2
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Background task selected by [missionType]:
 *
 *   - 0: returns 0.
 *   - 1: returns the cache directory of the Facebook SDK's application context.
 *   - any other value: restores the cached access token and profile, starts app-event
 *     logging, logs the auto app link event when enabled and flushes the app events.
 */
class FacebookInitTask(val missionType: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (missionType) {
            0 -> {
                return 0
            }
            1 -> return com.facebook.s_2.h.cacheDir
            else -> {
                val accessTokenManager = com.facebook.h.f.l()
                // A missing key, a null value or malformed JSON all give null, so an absent or
                // corrupt cache leaves the token alone rather than failing the task.
                val serializedToken = accessTokenManager.b.a.let { sp ->
                    if (sp.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                        val jsonString = sp.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                        if (jsonString != null) {
                            try {
                                val json = JSONObject(jsonString)

                                wg.d_2.c(json)
                            } catch (ex: JSONException) {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (serializedToken != null) {
                    accessTokenManager.c(serializedToken, false)
                }
                val profileManagerProvider = com.facebook.k_2.f
                val profileManager = profileManagerProvider.j()
                // The profile follows the same pattern: a missing value or a JSONException gives
                // null, and nothing is restored.
                val currentProfile = (profileManager.b as com.facebook.j_2).a.let { sp ->
                    val jsonString = sp.getString("com.facebook.ProfileManager.CachedProfile", null)
                    if (jsonString != null) {
                        try {
                            Profile(JSONObject(jsonString))
                        } catch (ex: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (currentProfile != null) {
                    profileManager.a(currentProfile, false)
                }
                // Runs only when wg.d_2.j() is true and the profile manager's c is null; the inner
                // check then chooses between passing the token's e to l0_2.p and calling a(null,
                // true).
                if (wg.d_2.j() &&
                    profileManagerProvider.j().c == null
                ) {
                    val accessToken = wg.d_2.g()
                    if (accessToken != null) {

                        if (wg.d_2.j()) {
                            val me = h9.e_2(13)
                            val token = accessToken.e
                            l0_2.p(me, token)
                        } else {
                            profileManagerProvider.j().a(null, true)
                        }
                    }
                }

                // Start app-event logging
                val context = com.facebook.s_2.a()
                val applicationId = com.facebook.s_2.d
                // The logger and its executor task are created only when f0_2.c() is true;
                // checkNotNull throws IllegalStateException if no executor is returned.
                if (f0_2.c()) {
                    val logger = com.facebook.appevents.j_2(context, applicationId)
                    val executor = checkNotNull(com.facebook.appevents.j_2.b())
                    executor.execute(androidx.appcompat.app.s_2(context, 10, logger))
                }

                // Log the auto app link event when it is enabled in the manifest meta-data
                if (!CrashShield.isCrashing(f0_2::class.java)) {
                    // The whole step is skipped while CrashShield reports f0_2 as crashing; any
                    // throwable other than a missing package is passed to CrashShield instead of
                    // escaping call().
                    try {
                        val ctx = com.facebook.s_2.a()
                        val applicationInfo = ctx.packageManager
                            .getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                        val metaData = applicationInfo.metaData
                        // The flag defaults to false, so missing meta-data or a missing entry logs
                        // nothing.
                        if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            val logger = com.facebook.appevents.j_2(ctx, null)
                            val bundle = Bundle()
                            // When l0_2.x() is false, the event carries a SchemeWarning entry;
                            // otherwise the bundle is sent empty.
                            if (!l0_2.x()) {
                                bundle.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                            }
                            if (f0_2.c()) {
                                logger.d(bundle, "fb_auto_applink")
                            }
                        }
                    } catch (_: PackageManager.NameNotFoundException) {
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(f0_2::class.java, e)
                    }
                }

                // Flush pending app events
                val applicationContext = com.facebook.s_2.a().applicationContext
                val appEventsLogger = com.facebook.appevents.j_2(applicationContext, null)
                // The flush uses the EXPLICIT reason and, like the app link step, is skipped while
                // this logger is marked as crashing, with throwables reported to CrashShield.
                if (!CrashShield.isCrashing(appEventsLogger)) {
                    try {
                        com.facebook.appevents.h.c(FlushReason.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(appEventsLogger, e)
                    }
                }
                // Unlike branches 0 and 1, this branch gives no result value once its steps
                // finish.
                return null
            }
        }
    }
}
