/*
 * One listener class serves both ActionSheetDialog buttons. Type 0 calls cancelListener, and any
 * other type calls actionListener. Both report the click to Sensors auto-tracking afterwards.
 */
package com.evbetor.app.view.manager

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener2(val owner: ActionSheetDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The dialog is dismissed before the handler runs. The !! throws if no handler was
                // set for that button.
                owner.dismiss()
                owner.cancelListener!!.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                owner.dismiss()
                owner.actionListener!!.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
