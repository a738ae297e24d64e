/*
 * Application-wide lifecycle callbacks that react to activity pauses, resumes and starts. When the
 * same activity resumes more than 100 ms after the last pause, it tracks the "APP" page again. On
 * any resume, it opens the login-expired alert if the core store is flagged expired. On start, it
 * adjusts the window through v_2 according to the theme's translucent-status attribute and the
 * app_theme_light boolean. currentActivity and pausedAt are shared by every activity, so only the
 * latest pause and the last resumed activity count.
 */
package com.dalnetec.chk.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.dalnetec.chk.app.ui.authorization.LoginExpiredAlertActivity
import com.evbetor.app.injection.StoreProvider
import androidx.credentials.v_2

class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
    /**
     * Wall-clock milliseconds of the most recent pause of any activity. A resume 50 ms later skips
     * re-tracking, while one 500 ms later tracks again.
     */
    var pausedAt: Long = 0

    override fun onActivityPaused(activity: Activity) {
        pausedAt = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        // The same activity came back after a pause: track the app page again
        if (currentActivity == activity && System.currentTimeMillis() - pausedAt > 100) {
            // This assumes every ICommentBaseActivity is also a BaseActivity; otherwise the cast
            // throws.
            if (activity is ICommentBaseActivity) {
                (activity as BaseActivity).trackPage("APP")
            }
        }
        currentActivity = activity
        // After the server refused the token, the next screen shown asks the user to sign in again.
        if (StoreProvider.coreStore.expired && activity !is LoginExpiredAlertActivity) {
            // The flag is cleared before launching, so only one alert opens. While the alert
            // itself resumes, the flag is left as it is.
            StoreProvider.coreStore.expired = false
            activity.startActivity(Intent(activity, LoginExpiredAlertActivity::class.java))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val attrs = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowTranslucentStatus))
        val translucent = attrs.getBoolean(0, false)
        // A TypedArray from obtainStyledAttributes must be recycled once read, so the value is
        // copied out first.
        attrs.recycle()
        if (translucent) {
            v_2.j(activity.window)
        }

        val resource = activity.resources.getBoolean(R.bool.app_theme_light)
        if (resource) {
            v_2.i(activity.window, true)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
