/*
 * Click handler for the genre list fragment. The action code chosen at construction decides
 * whether a tap leaves the screen or reloads from page 0. Each tap is also reported to Sensors
 * Data.
 */
package com.dalnetec.chk.app.ui.genre.list

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Action 0 navigates back, any other action retries loading the list.
 */
class GenreListClickListener(
    private val fragment: GenreListFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Old requests are cancelled before page 0 is requested again.
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.cancelRequests()
                fragment.mViewModel.requestGenreList(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
