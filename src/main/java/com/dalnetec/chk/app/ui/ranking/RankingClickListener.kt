/*
 * Handles clicks for a RankingFragment by either going back or reloading the ranking type list,
 * then reports the click for auto-tracking.
 */
package com.dalnetec.chk.app.ui.ranking

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RankingClickListener(private val fragment: RankingFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 means back; any other value shows loading and reloads.
        when (action) {
            0 -> fragment.activity?.onBackPressed()
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.viewModel.dispose()
                fragment.viewModel.requestRankingTypeList()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
