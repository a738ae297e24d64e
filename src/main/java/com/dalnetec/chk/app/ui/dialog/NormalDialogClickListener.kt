/*
 * Handles a NormalDialog button tap. Index 0 calls onNegative, and any other index calls
 * onPositive. The callback runs first, then the dialog is dismissed only when shouldDismiss is
 * true, and the click is reported for tracking last.
 */
package com.dalnetec.chk.app.ui.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NormalDialogClickListener(private val dialog: NormalDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.onNegative.invoke(dialog)
                if (dialog.shouldDismiss) {
                    dialog.dismiss()
                }
            }
            else -> {
                dialog.onPositive.invoke(dialog)
                if (dialog.shouldDismiss) {
                    dialog.dismiss()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
