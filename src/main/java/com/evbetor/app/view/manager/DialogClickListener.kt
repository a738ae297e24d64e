/*
 * Forwards a view click to one of the two listeners held on a UserActionDialog, chosen by the kind
 * fixed at construction, and then reports the click to Sensors Data auto-tracking.
 */
package com.evbetor.app.view.manager

import android.view.View
import com.dalnetec.chk.app.ClickHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener(private val dialog: UserActionDialog, private val kind: Int) : View.OnClickListener {
    // kind 0 dismisses and notifies the action listener; any other kind notifies the cancel listener
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The dialog is dismissed before the listener runs, so the listener sees a dialog
                // that is already closing.
                dialog.dismiss()
                (dialog.actionListener as ClickHandler?)?.onClick(v)
                // Tracking runs only after the listener returns; if the listener throws, the click
                // is not reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Kind 1 takes exactly the same path as the else branch.
            1 -> {
                (dialog.cancelListener as ClickHandler?)?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (dialog.cancelListener as ClickHandler?)?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
