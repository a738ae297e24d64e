/*
 * Handles the error view's retry click: it shows loading, resets the fragment's offset to "0",
 * reloads the first page, then records the click for analytics.
 */
package com.dalnetec.chk.app.ui.actcenter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActCenterRetryListener(private val fragment: ActCenterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            statusController!!.showLoading()

            offset = "0"
            viewModel!!.loadPage("0")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
