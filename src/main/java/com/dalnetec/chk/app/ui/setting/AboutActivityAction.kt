package com.dalnetec.chk.app.ui.setting

import android.content.Intent
import web.AgreementUrls
import app.database.query.WebNavigator

/**
 * Callback shared by the Rx chains of [AboutActivity].
 *
 *   - As a function it reports [AboutActivity.initialized].
 *   - As a bi-function it counts taps, starting again at 1 once the flag was set.
 *   - As a consumer the [type] selects the branch: 2 opens [NetworkTesterActivity] after
 *     eight taps, 3 sets the flag, 4 and any other value open one of the agreement pages.
 */
class AboutActivityAction(
    val activity: AboutActivity,
    val type: Int
) : qf.h<Unit, Boolean>, qf.c_2<Int, Boolean, Int>, qf.g<Any> {

    override fun apply(t: Unit): Boolean = activity.initialized

    /**
     * When the flag is set, the flag is cleared and the count restarts at 1. Otherwise the count
     * goes up by one: 5 gives 6, while 5 with the flag gives 1.
     */
    override fun apply(t1: Int, t2: Boolean): Int {
        if (t2) {
            activity.initialized = false
            return 1
        }
        return t1 + 1
    }

    override fun accept(t: Any) {
        when (type) {
            2 -> {
                // The count is never reset here, so once it reaches 8 every further tap opens the
                // tester again.
                val count = t as Int
                if (count >= 8) {
                    val intent = Intent(activity, NetworkTesterActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            3 -> {
                activity.initialized = true
            }
            4 -> {
                WebNavigator.openUrl(activity, AgreementUrls.SERVICE_TERMS)
            }
            else -> {
                WebNavigator.openUrl(activity, AgreementUrls.PRIVACY_POLICY)
            }
        }
    }
}
