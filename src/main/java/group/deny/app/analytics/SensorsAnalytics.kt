/*
 * Starts the Sensors Data SDK against a fixed endpoint and links the device to a user profile.
 * setup picks a distinct id (the caller's, or a generated one saved to the user cache), logs in a
 * known user and registers static and dynamic super properties. It then writes profile fields for
 * push permission, tracking permission and app language. The tracking flag is written from a
 * coroutine, so it can arrive after setup returns. setChannelSource records the install channel
 * once per profile.
 */
package group.deny.app.analytics

import android.content.Context

import com.dalnetec.chk.app.ui.comment.DynamicPropertiesHolder
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.elritix.data.UserDataRepository
import com.evbetor.app.util.ToastUtil as LocaleUtils

import com.evbetor.app.injection.StoreProvider as RepositoryProvider

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import push.PushPermissionChecker
import tracking.NotificationHelper

object SensorsAnalytics {
  val saInstance: SensorsDataAPI by lazy { SensorsDataAPI.sharedInstance() }

  @JvmStatic
  fun setup(distinctId: String, context: Context) {
    val sensorsURI = "https://datasink.analytics.example/sa?project=production"
    val config = SAConfigOptions(sensorsURI).apply {
      setAutoTrackEventType(3)
      enableLog(false)
      // 可视化全埋点
      enableVisualizedAutoTrack(false)
      // H5 打通
      enableJavaScriptBridge(false)
    }
    SensorsDataAPI.startWithConfigOptions(context, config)

    // A blank id becomes "chk_" plus the SDK anonymous id, and that value is saved under
    // distinct_id in the user cache.
    if (distinctId.isBlank()) {
      val userId = "chk_" + saInstance.anonymousId
      saInstance.identify(userId)
      // Remember the generated id for later sessions
      (RepositoryProvider.provideUserRepository() as UserDataRepository).coreStore.cache
        .putString("distinct_id", userId)
    } else {
      saInstance.identify(distinctId)
    }
    saInstance.trackFragmentAppViewScreen()

    try {
      val sensorsJsonObject = JSONObject()
      sensorsJsonObject.put("platform_type", "Android")
      saInstance.registerSuperProperties(sensorsJsonObject)
    } catch (exception: JSONException) {
      exception.printStackTrace()
    }

    // 动态公共属性
    saInstance.registerDynamicSuperProperties(DynamicPropertiesHolder.properties)

    val userID = RepositoryProvider.currentUserId()
    // Only positive ids log in; for example, user 42 becomes "chk_42", and zero or below stays
    // anonymous.
    if (userID > 0) {
      saInstance.login("chk_$userID")
    }
    // Failures from trackAppInstall are printed and ignored so the profile writes below still run.
    try {
      saInstance.trackAppInstall()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    try {
      val profileSetJsonObject = JSONObject()
      val enable = PushPermissionChecker(context).isEnabled()
      profileSetJsonObject.put("is_push_enable", enable)
      saInstance.profileSet(profileSetJsonObject)
    } catch (exception: JSONException) {
      exception.printStackTrace()
    }

    // The status lookup runs on IO and the profile write runs back on the main thread.
    // is_allow_track is the inverse of trackingLimited, and a failed lookup reports false.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    scope.launch {
      val loseTrack = withContext(Dispatchers.IO) {
        try {
          val status = NotificationHelper.fetchStatus(context)
          !status.trackingLimited
        } catch (e: Exception) {
          false
        }
      }
      try {
        val profileSetJsonObject = JSONObject()
        profileSetJsonObject.put("is_allow_track", loseTrack)
        saInstance.profileSet(profileSetJsonObject)
      } catch (exception: JSONException) {
        exception.printStackTrace()
      }
    }

    // Only the two Chinese locales are matched, by equality; any other locale, such as English, is
    // sent as "zh-TW".
    val language = when (LocaleUtils.currentLocale()) {
      Locale.SIMPLIFIED_CHINESE -> "zh-CN"
      Locale.TRADITIONAL_CHINESE -> "zh-TW"
      else -> "zh-TW"
    }
    val profile = JSONObject()
    profile.put("app_language", language)
    // profileSet overwrites app_language on every setup, while profileSetOnce below keeps
    // whichever first language was stored first.
    saInstance.profileSet(profile)

    val firstLanguage = when (LocaleUtils.currentLocale()) {
      Locale.SIMPLIFIED_CHINESE -> "zh-CN"
      Locale.TRADITIONAL_CHINESE -> "zh-TW"
      else -> "zh-TW"
    }
    val first = JSONObject()
    first.put("app_first_language", firstLanguage)
    saInstance.profileSetOnce(first)
  }

  @JvmStatic
  fun setChannelSource(source: String) {
    val profile = JSONObject()
    profile.put("from_channel", source)
    // profileSetOnce keeps the first channel recorded for the profile, so later sources are not
    // stored.
    saInstance.profileSetOnce(profile)
  }
}
