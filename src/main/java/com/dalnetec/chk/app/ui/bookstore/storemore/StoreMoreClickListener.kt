/*
 * Handles clicks on the store-more page, with action choosing the behaviour. Action 0 shows the
 * loading state and pushes offset 0 into the view model's loadMoreRequests; any other value
 * navigates back through the activity.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StoreMoreClickListener(private val fragment: StoreMoreFragment, private val action: Int) : View.OnClickListener{
    private fun onRetryClick() {
        fragment.mStateHelper.showLoading()
        fragment.mViewModel.loadMoreRequests.onNext(0)
    }

    private fun onBackClick() {
        fragment.activity?.onBackPressed()
    }
    /**
     * Each branch reports the click to Sensors Data after running its own action.
     */
    override fun onClick(view: View) {
        when (action) {
            0->{
                onRetryClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                onBackClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
