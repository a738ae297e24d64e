/*
 * Routes the top fans screen's clicks by an action code fixed at construction: it either drives
 * the fragment's state helper and view model, or ends the host activity. Each click is then passed
 * to the analytics click tracker.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 0 retries loading after an error, any other action closes the screen
class TopFansClickListener(
    private val fragment: TopFansFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.getUserData()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // Ends the host activity and lets any exit transition run first.
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

}
