package app.database.query

import android.os.Bundle
import com.sensor.app.analytics.Analytics
import org.json.JSONObject

/**
 * The app-wide event loggers and the events sent on sign-in, going home, receiving a reward and
 * opening a page: [mFbLogger] hands events to the Facebook app-events logger (a stand-in that
 * records nothing), [mAnalytics] to the app's analytics.
 */
object ActivityNavigator {

    /** Facebook app events. */
    class FbLogger {
        val logger = com.facebook.appevents.j_2(null, null)

        fun logEvent(eventName: String) = logger.d(null, eventName)
    }

    /** An analytics sink taking (parameters, event name). */
    class Tracker {
        fun logEvent(params: Bundle?, eventName: String) {
            val json = JSONObject()
            params?.keySet()?.forEach { json.put(it, params.get(it)) }
            Analytics.track(eventName, json)
        }
    }

    /** Holds the analytics tracker; [analytics] is the same tracker. */
    class AnalyticsHolder {
        @JvmField
        val tracker = Tracker()
        val analytics: Tracker get() = tracker
    }

    @JvmField
    val mFbLogger = FbLogger()

    @JvmField
    val mAnalytics = AnalyticsHolder()

    /** A user signed in with a social account. */
    @JvmStatic
    fun onSignedIn() = logLogin()

    /** A user signed in from the login dialog. */
    @JvmStatic
    fun onLoginSucceeded() = logLogin()

    /** A user signed in by email and goes on to the home page. */
    @JvmStatic
    fun goHome() = logLogin()

    private fun logLogin() {
        mFbLogger.logEvent("fb_mobile_complete_registration")
        mAnalytics.tracker.logEvent(null, "login")
    }

    /** A task reward is about to be claimed. */
    @JvmStatic
    fun prepareReceive() = mAnalytics.tracker.logEvent(null, "task_receive")

    /** A subscription benefit is about to be claimed. */
    @JvmStatic
    fun navigate() = prepareReceive()

    @JvmStatic
    fun trackPage(page: String) = mAnalytics.tracker.logEvent(Bundle().apply { putString("page", page) }, "page_view")
}
