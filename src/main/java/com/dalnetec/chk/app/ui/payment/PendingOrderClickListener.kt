/*
 * Dismisses the pending-order dialog on a click and reports the click to the Sensors Data
 * autotrack helper. kind picks a branch, but both branches do the same thing, so kind has no
 * effect.
 */
package com.dalnetec.chk.app.ui.payment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PendingOrderClickListener(
    val fragment: PendingOrderFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
            else -> {
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }
}
