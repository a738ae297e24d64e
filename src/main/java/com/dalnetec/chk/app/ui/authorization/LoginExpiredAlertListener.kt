/*
 * Handles a button of the login-expired dialog on behalf of LoginExpiredAlertActivity. That
 * activity receives the LoginActivity result, and every click is reported to Sensors analytics
 * afterwards.
 */
package com.dalnetec.chk.app.ui.authorization

import android.content.DialogInterface
import android.content.Intent

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Type 0 opens the login screen, any other type leaves the alert screen.
class LoginExpiredAlertListener(val activity: LoginExpiredAlertActivity, val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                // Request code 100 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    ), 100
                )
            }
            else -> {
                // Leaving goes through the activity's normal back handling rather than finishing
                // it directly.
                activity.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
