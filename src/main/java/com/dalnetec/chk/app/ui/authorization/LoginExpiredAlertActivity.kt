/*
 * Shows a non-cancelable alert that the sign-in has expired, with LoginExpiredAlertListener kinds
 * 0 and 1 behind the two buttons. The activity finishes with a result only when an activity result
 * with request code 100 comes back.
 */
package com.dalnetec.chk.app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dalnetec.chk.app.R

/** Tells the user that the sign-in has expired: sign in again, or go back. */
class LoginExpiredAlertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With setCancelable(false), the back key and outside taps do not close the alert; one of
        // the two buttons must be used.
        AlertDialog.Builder(this)
            .setTitle(R.string.login_expired_title)
            .setMessage(R.string.login_expired_message)
            .setPositiveButton(R.string.click_to_login, LoginExpiredAlertListener(this, 0))
            .setNegativeButton(R.string.cancel, LoginExpiredAlertListener(this, 1))
            .setCancelable(false)
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 100, RESULT_OK is passed back as it is and any other code becomes
        // RESULT_CANCELED, then the activity closes. Other request codes change nothing.
        if (requestCode == 100) {
            setResult(if (resultCode == Activity.RESULT_OK) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }
}
