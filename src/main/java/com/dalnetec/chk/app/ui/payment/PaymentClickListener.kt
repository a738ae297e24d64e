/*
 * Handles the payment screen's clicks by type: 0 reloads payment channels, 1 flags and starts a
 * bill restore, and any other value goes back. Every click is then reported to Sensors Analytics.
 */
package com.dalnetec.chk.app.ui.payment

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PaymentClickListener(private val fragment: PaymentFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.viewModel.let {
                    // Any pending fetch is taken out of disposables before the new request starts.
                    it.pendingFetch
                        ?.let(it.disposables::remove)
                    it.requestPaymentChannels(true)
                }
            }

            1 -> {
                fragment.restoreRequested = true
                fragment.viewModel.restoreBills()
            }

            else -> {
                fragment.activity?.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
