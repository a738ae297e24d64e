/*
 * Finishes the owning PermissionActivity when its dialog is cancelled, so cancelling the rationale
 * prompt ends the permission flow.
 */
package com.evbetor.app.util.permission

import android.content.DialogInterface

class FinishOnCancelListener(
    private val activity: PermissionActivity,
    private val permissions: Array<out String>
) :
    DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface) {
        activity.finish()
    }

}
