/*
 * Handles two taps on the history screen, the toolbar back arrow and the error-state retry, and
 * then reports the click to the Sensors analytics helper.
 */
package com.dalnetec.chk.app.ui.user.readlog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BookHistoryClickListener(
    private val fragment: BookHistoryFragment,
    private val what: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 navigates back, any other value reloads from the first page
        when (what) {
            0 -> {
                fragment.activity?.onBackPressed()
            }

            else -> {
                // Shows the spinner first because the reload result arrives later, through the
                // view model.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.tokenSubject.onNext("0")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
