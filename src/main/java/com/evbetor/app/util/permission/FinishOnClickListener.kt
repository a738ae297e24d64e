/*
 * Finishes the owning PermissionActivity when clicked, then forwards the dialog and button index
 * to analytics tracking; PermissionActivity uses it for the negative button.
 */
package com.evbetor.app.util.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FinishOnClickListener(
    private val activity: PermissionActivity,
    private val permissions: Array<out String>
) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackDialog(p0, p1)
    }
}
