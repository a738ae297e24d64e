package com.dalnetec.chk.app

import com.sensor.app.analytics.Analytics
import org.json.JSONObject

/**
 * Base of the app's screens: remembers the page being shown and where the user came from, and
 * reports page views.
 */
abstract class BaseActivity : BaseConfigActivity(), ICommentBaseActivity {

    var pageName: String = ""

    var pageSource: String = ""

    /** Reports a view of [page], coming from [pageSource]. */
    fun trackPage(page: String) {
        Analytics.track("page_view", JSONObject().put("page", page).put("source", pageSource))
    }

    /** Reports a finished payment [record] seen on [page]. */
    fun showPaymentRecord(page: String, record: Any) {
        Analytics.track("payment_record", JSONObject().put("page", page).put("record", record.toString()))
    }

    /** Gives fragments' back callbacks the first say; true when one of them took the press. */
    fun handleBackPressed(): Boolean {
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) return false
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
