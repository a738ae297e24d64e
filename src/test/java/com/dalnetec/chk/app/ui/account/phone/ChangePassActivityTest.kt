package com.dalnetec.chk.app.ui.account.phone

import android.os.Looper
import android.widget.EditText
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChangePassActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun codeThenNewPasswordChangesItAndCloses() {
        val activity = Robolectric.buildActivity(ChangePassActivity::class.java).setup().get()
        StoreProvider.coreStore.network.setAuthToken(StandInServer.tokenFor(1))
        val phone = "13812345678"
        activity.findViewById<EditText>(R.id.change_phone_number).setText(phone)
        activity.findViewById<EditText>(R.id.change_phone_pass).setText("secret1")
        activity.findViewById<EditText>(R.id.change_code).setText("wrong")
        activity.findViewById<android.view.View>(R.id.change_code_chronometer).performClick()
        waitFor { StandInServer.state.codes[phone] != null }

        activity.findViewById<android.view.View>(R.id.change_submit).performClick()
        waitFor { !activity.loadingDialog.isShowing }
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.change_code).setText(StandInServer.state.codes[phone])
        activity.findViewById<android.view.View>(R.id.change_submit).performClick()
        waitFor { activity.isFinishing }
        assertEquals("secret1", StandInServer.state.users.first { (it["id"] as Number).toInt() == 1 }["password"])
    }
}
