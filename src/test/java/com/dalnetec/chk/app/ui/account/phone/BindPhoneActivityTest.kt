package com.dalnetec.chk.app.ui.account.phone

import android.os.Looper
import android.widget.EditText
import com.dalnetec.chk.app.R
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest : StoreTest() {

    @Test
    fun anSmsCodeBindsThePhoneAndAMalformedNumberSendsNothing() {
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        // The token is set after setup, because only the later requests need it.
        store.network.setAuthToken(StandInServer.tokenFor(3))
        val phone = "13987654321"
        // "12987654321" is refused before any request, so the server never gets a code for it.
        activity.findViewById<EditText>(R.id.bind_phone_number).setText("12987654321")
        activity.findViewById<android.view.View>(R.id.bind_code_chronometer).performClick()
        // Idling the main looper runs any pending work before the absence of a code is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StandInServer.state.codes["12987654321"] == null)

        activity.findViewById<EditText>(R.id.bind_phone_number).setText(phone)
        activity.findViewById<android.view.View>(R.id.bind_code_chronometer).performClick()
        waitFor { StandInServer.state.codes[phone] != null }
        // The send control stays disabled while its countdown runs after a sent code.
        assertFalse(activity.findViewById<android.view.View>(R.id.bind_code_chronometer).isEnabled)
        activity.findViewById<EditText>(R.id.bind_code).setText(StandInServer.state.codes[phone])
        activity.findViewById<android.view.View>(R.id.bind_submit).performClick()
        waitFor { activity.isFinishing }
        assertEquals(phone, StandInServer.state.users.first { (it["id"] as Number).toInt() == 3 }["phone"])
    }
}
