package com.dalnetec.chk.app.ui.account.email

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.chk.app.ui.account.email.changeemail.ChangeEmailActivity
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.meTab
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.nextStarted
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.openMeTab
import com.dalnetec.chk.app.ui.accountcenter.userinfo.UserInfoActivity
import com.elritix.data.StoreTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmailFlowsTest : StoreTest() {

    /** The resend countdown runs on this clock. */
    private val clock = TestScheduler()

    /**
     * Clears the scheduler handler installed by the first test, so later tests run on RxJava's own
     * computation scheduler.
     */
    @After
    fun resetClock() = RxJavaPlugins.reset()

    /**
     * Matches the address case-insensitively. `equals` on a nullable String also covers users who
     * have no e-mail.
     */
    private fun user(email: String) = StandInServer.state.users.first { (it["email"] as String?).equals(email, true) }

    /**
     * `setText` fires the field's text watchers as typing does. The code field depends on this,
     * because a full code submits itself.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Sends a code to [email] on the address step and waits for the code step. */
    private fun sendCode(screen: Activity, email: String, input: Int = R.id.edit_email) {
        // Dropping any old code makes the following wait succeed only on a code sent by this
        // click.
        StandInServer.state.codes.remove(email)
        screen.type(input, email)
        screen.findViewById<View>(R.id.btn_send_code).performClick()
        // Waits until the server holds a code and the screen shows its code step.
        waitFor { StandInServer.state.codes[email] != null && screen.findViewById<View>(R.id.verify_code_root).visibility == View.VISIBLE }
    }

    /** The e-mail sign-in from the login screen, as a guest reaches it; a new address makes a new user. */
    private fun emailLogin(email: String): BindOrLoginEmailActivity {
        signOut()
        val main = openMeTab()
        main.meTab().requireView().findViewById<View>(R.id.login_email).performClick()
        // The login screen is started for a result, and its "type_key_code_type" extra must be
        // "login".
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals("login", request.intent.getStringExtra("type_key_code_type"))
        val screen = Robolectric.buildActivity(BindOrLoginEmailActivity::class.java, request.intent).setup().get()
        sendCode(screen, email)
        return screen
    }

    private fun tapResend(screen: Activity) {
        // The resend link is a ClickableSpan inside the text. `single` requires exactly one span,
        // and its onClick is called directly as a tap would.
        val link = screen.findViewById<TextView>(R.id.email_code_again)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
    }

    @Test
    fun codeLoginWithAResentCodeSignsInANewUser() {
        // Installed before the screen is created, so the countdown started by sendCode already
        // runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The nanoTime suffix makes every run's address new, so signing in creates a user.
        val email = "eve${System.nanoTime()}@example.com"
        val screen = emailLogin(email)
        val first = StandInServer.state.codes[email]
        // While the countdown runs the link sends nothing; after it, a new code goes out.
        tapResend(screen)
        // The code is unchanged because the test clock has not moved, so the countdown is still
        // running.
        assertEquals(first, StandInServer.state.codes[email])
        // Advancing the clock 61 seconds ends the countdown, as the resend that follows shows.
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        StandInServer.state.codes.remove(email)
        tapResend(screen)
        waitFor { StandInServer.state.codes[email] != null }

        screen.type(R.id.edit_email_code, StandInServer.state.codes[email]!!)
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        waitFor { store.count == (user(email)["id"] as Number).toInt() }
    }

    @Test
    fun aWrongCodeKeepsTheScreenAndChangingTheAddressNeedsTheCurrentOne() {
        val email = "gus${System.nanoTime()}@example.com"
        val login = emailLogin(email)
        login.type(R.id.edit_email_code, "x")
        // The second code always differs from the real one: it is "0001" when the real code is
        // "0000" and "0000" otherwise.
        login.type(R.id.edit_email_code, if (StandInServer.state.codes[email] == "0000") "0001" else "0000")
        // One second of idling gives a wrong code time to be rejected; the screen must stay open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(!login.isFinishing)
        login.type(R.id.edit_email_code, StandInServer.state.codes[email]!!)
        waitFor { login.isFinishing }

        // The profile's e-mail row opens the change screen for a confirmed address.
        val main = openMeTab()
        waitFor { main.meTab().requireView().findViewById<View>(R.id.login_view).visibility == View.VISIBLE }
        main.meTab().requireView().findViewById<View>(R.id.login_view).performClick()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(main, UserInfoActivity::class.java)).setup().get()
        waitFor { profile.findViewById<TextView>(R.id.user_info_email_state).text.contains("@example.com") }
        profile.findViewById<View>(R.id.user_info_email_group).performClick()
        val change = Robolectric.buildActivity(ChangeEmailActivity::class.java, nextStarted(profile, ChangeEmailActivity::class.java)).setup().get()
        // The domain is shown apart from the field, so the field for the current address takes
        // only its local part.
        waitFor { change.findViewById<TextView>(R.id.email_suffix).text.toString() == "@example.com" }

        val newEmail = "gus${System.nanoTime()}@example.org"
        // "someone" is not the current local part. The check message shows and no code goes to the
        // new address.
        change.type(R.id.edit_current_email, "someone")
        change.type(R.id.edit_new_email, newEmail)
        change.findViewById<View>(R.id.btn_send_code).performClick()
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.edit_current_email_check).visibility)
        assertTrue(StandInServer.state.codes[newEmail] == null)

        change.type(R.id.edit_current_email, email.substringBefore('@'))
        sendCode(change, newEmail, R.id.edit_new_email)
        change.type(R.id.edit_email_code, StandInServer.state.codes[newEmail]!!)
        waitFor { change.isFinishing }
        // The signed-in user, found by the id in store.count, now has the new address on the
        // server.
        assertEquals(newEmail, StandInServer.state.users.first { (it["id"] as Number).toInt() == store.count }["email"])
        assertNotEquals(0, store.count)
    }
}
