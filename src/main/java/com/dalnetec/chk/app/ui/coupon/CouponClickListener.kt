/*
 * Handles clicks on the coupon screen by acting on an integer action code, then reports each click
 * to Sensors Data tracking.
 */
package com.dalnetec.chk.app.ui.coupon

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CouponClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Codes 0 and 1 need a CouponListFragment as target, and any other code needs a
        // CouponDialog; a target of the wrong type fails the cast with ClassCastException.
        when (action) {
            0 -> {
                ActivityCompat.finishAfterTransition((target as CouponListFragment).requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val fragment = target as CouponListFragment
                fragment.stateHelper.showLoading()
                fragment.viewModel.loadCoupons()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (target as CouponDialog).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }
}
