/*
 * Routes clicks in UserActionDialog's type 0 and 1 layouts by code. Code 0 dismisses the dialog
 * and then calls the handler stored in c. Codes 1 and 2 call the handler stored in d and leave the
 * dialog open. Every click is then reported to Sensors tracking.
 */
package com.evbetor.app.view.manager

import android.view.View

import com.dalnetec.chk.app.ClickHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserActionClickListener(val owner: UserActionDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                owner.dismiss()
                (owner.c as ClickHandler?)?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Code 1 comes from dialogActionCheck, and code 2 from userActionCover, which falls to
            // the else branch with the same behaviour.
            1 -> {
                (owner.d as ClickHandler?)?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (owner.d as ClickHandler?)?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
