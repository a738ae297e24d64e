/*
 * Handles two TagsFragment buttons: mode 0 retries the search from the first page behind a loading
 * state, and any other mode closes the hosting activity and reports the click to analytics.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TagsClickListener(
    private val fragment: TagsFragment,
    // 0: state helper retry, otherwise close
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.stateHelper.showLoading()
                fragment.viewModel.run {
                    // Without this reset a retry would continue from the last successful page.
                    page = 0
                    requestSearchResult(query)
                }
            }
            else -> {
                val activity = fragment.requireActivity()
                activity.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
