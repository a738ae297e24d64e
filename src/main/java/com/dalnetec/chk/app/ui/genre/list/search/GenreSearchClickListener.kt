/*
 * Handles a click on the genre search list screen by either going back or restarting the list
 * load, then reports the click to the analytics tracker.
 */
package com.dalnetec.chk.app.ui.genre.list.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// kind 0 leaves the screen; any other kind reloads the list from the start.
class GenreSearchClickListener(
    private val fragment: GenreSearchListFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val index = kind
        if (index == 0) {
            fragment.activity?.onBackPressed()
        } else {
            fragment.mStateHelper.showLoading()
            fragment.mViewModel.dispose()
            fragment.mViewModel.loadList(0)
        }
        // Tracking runs after either branch, so clicks of both kinds are recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
