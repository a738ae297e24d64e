/*
 * Maps the integer action fixed at construction to an Action for the dialog's onAction callback,
 * then records the click with the analytics helper.
 */
package com.dalnetec.chk.app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MenuActionListener(val dialog: MenuDialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> dialog.also {
                it.onAction?.invoke(Action.BACK)
                it.dismiss()
            }
            1 -> dialog.also {
                it.onAction?.invoke(Action.REFRESH)
                it.dismiss()
            }
            2 -> dialog.also {
                it.onAction?.invoke(Action.FORWARD)
                it.dismiss()
            }
            // Code 3 sends REPORT without dismissing, codes 0 to 2 dismiss after the callback, and
            // any other code only dismisses; a null onAction skips the callback but not the
            // dismiss.
            3 -> dialog.also {
                it.onAction?.invoke(Action.REPORT)
            }
            else -> dialog.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
