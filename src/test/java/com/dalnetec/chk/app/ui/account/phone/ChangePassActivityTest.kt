/*
 * Checks the change-password screen. The first test asks for a code and then submits the form
 * twice. With a wrong code the loading dialog closes and the screen stays open. With the server's
 * code the screen closes and the new password is stored for user 1. The second test shows that the
 * visibility toggle ignores the empty phone field.
 */
package com.dalnetec.chk.app.ui.account.phone

import android.widget.EditText
import com.dalnetec.chk.app.R
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChangePassActivityTest : StoreTest() {

    @Test
    fun codeThenNewPasswordChangesItAndCloses() {
        val activity = Robolectric.buildActivity(ChangePassActivity::class.java).setup().get()
        // Requests sent after this point act as user 1.
        store.network.setAuthToken(StandInServer.tokenFor(1))
        val phone = "13812345678"
        activity.findViewById<EditText>(R.id.change_phone_number).setText(phone)
        activity.findViewById<EditText>(R.id.change_phone_pass).setText("secret1")
        // "wrong" is in the code field before a code exists, so the first submit must fail.
        activity.findViewById<EditText>(R.id.change_code).setText("wrong")
        activity.findViewById<android.view.View>(R.id.change_code_chronometer).performClick()
        waitFor { StandInServer.state.codes[phone] != null }

        activity.findViewById<android.view.View>(R.id.change_submit).performClick()
        // The loading dialog hides once the failed request returns; only then is it safe to check
        // that the screen stayed open.
        waitFor { !activity.loadingDialog.isShowing }
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.change_code).setText(StandInServer.state.codes[phone])
        activity.findViewById<android.view.View>(R.id.change_submit).performClick()
        waitFor { activity.isFinishing }
        // The server's record for user 1 holds the password typed before both submits.
        assertEquals("secret1", StandInServer.state.users.first { (it["id"] as Number).toInt() == 1 }["password"])
    }

    @Test
    fun theEyeShowsThePasswordWhileThePhoneIsStillEmpty() {
        // The password toggle switches visibility whatever the phone field holds; only the code and submit check the phone.
        val activity = Robolectric.buildActivity(ChangePassActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.change_phone_pass).setText("secret1")
        activity.findViewById<android.view.View>(R.id.change_phone_pass_toggle).performClick()
        assertTrue(activity.passwordVisible)
        // A null transformation method means the field shows its text plainly.
        assertNull(activity.passwordInput.transformationMethod)
    }
}
