/*
 * Checks sign-in from the login screen that a guest reaches from the Me tab. The tests cover each
 * social platform signing in its own user, the history dialog and terms links, a refused token
 * leading to the expired-login alert, and an e-mail login. The local signIn presses a platform
 * button and lets the optional answer play that platform's screen. It then waits for the login
 * screen to finish with RESULT_OK and for store.count to equal the expected user id. Each
 * openLogin signs out and builds a fresh main screen, so several sign-ins can run one after
 * another in one test.
 */
package com.dalnetec.chk.app.ui.authorization

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.meTab
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.nextStarted
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.openMeTab
import com.dalnetec.chk.app.ui.common.ActWebActivity
import com.dalnetec.chk.app.wxapi.WXEntryActivity
import com.elritix.data.StoreTest
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import web.AgreementUrls

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : StoreTest() {

    /** The login screen as a guest reaches it: the Me tab's "more ways to sign in". */
    private fun openLogin(): LoginActivity {
        signOut()
        val main = openMeTab()
        main.meTab().requireView().findViewById<View>(R.id.other_login_method).performClick()
        // nextStarted skips intents for other screens queued before this one, and fails if no
        // LoginActivity start is queued.
        val intent = nextStarted(main, LoginActivity::class.java)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun signIn(button: Int, userId: Int, answer: (LoginActivity) -> Unit = {}) {
        val login = openLogin()
        login.findViewById<View>(button).performClick()
        answer(login)
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // These tests take store.count as the id of the signed-in user: it reads 1 to 4 after the
        // platform sign-ins and 0 once a refused token has signed the user out.
        waitFor { store.count == userId }
    }

    @Test
    fun eachPlatformSignsInItsUser() {
        // Google signs in user 1 and Facebook user 2, and neither needs an answer from another
        // screen. LINE and WeChat, below, do.
        signIn(R.id.login_google, 1)
        signIn(R.id.login_facebook, 2)
        // The LINE login screen answers the sign-in fragment's request.
        signIn(R.id.login_line, 3) { login ->
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The idle lets the sign-in fragment start the LINE screen for a result. The test
            // builds that screen and hands its result code and intent back to the login.
            val request = shadowOf(login).nextStartedActivityForResult
            val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, request.intent).setup().get()
            shadowOf(login).receiveResult(request.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        }
        // WeChat answers through its result screen and the local broadcast.
        signIn(R.id.login_wechat, 4) { login ->
            val intent = nextStarted(login, WXEntryActivity::class.java)
            Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        }
    }

    @Test
    fun historyListsEarlierAccountsAndTheTermsOpen() {
        signIn(R.id.login_google, 1)
        val login = openLogin()
        login.findViewById<View>(R.id.login_history).performClick()
        // The history dialog sits in SocialSignInFragment's child fragment manager under the tag
        // login_history, so the fragment is found first by its class name.
        val signIn = login.supportFragmentManager.findFragmentByTag(SocialSignInFragment::class.java.name)!!
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val history = signIn.childFragmentManager.findFragmentByTag("login_history") as LoginHistoryDialog
        val list = history.requireView() as RecyclerView
        // The history list fills asynchronously; the wait ends once an entry with that name is in
        // the adapter.
        waitFor { (list.adapter as LoginHistoryAdapter).data.any { (it as model.UserInfo).name == "Ada" } }

        val hint = login.findViewById<TextView>(R.id.login_hint)
        val spans = (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java)
        // The terms and privacy links are told apart by the offset at which each span starts in
        // the hint text, 10 and 17. A change to the hint's wording would move them.
        spans.first { (hint.text as Spanned).getSpanStart(it) == 10 }.onClick(hint)
        assertEquals(AgreementUrls.SERVICE_TERMS, nextStarted(login, ActWebActivity::class.java).getStringExtra("url"))
        spans.first { (hint.text as Spanned).getSpanStart(it) == 17 }.onClick(hint)
        assertEquals(AgreementUrls.PRIVACY_POLICY, nextStarted(login, ActWebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun aRefusedTokenSignsOutAndAsksToSignInAgain() {
        signIn(R.id.login_google, 1)
        // Removing the current token from the server's sessions is what makes the Me tab's next
        // balance call refused.
        StandInServer.state.sessions.remove(store.token)
        // The Me tab refreshes the balance on resume, which the server now refuses; the next screen
        // shown asks to sign in again.
        openMeTab()
        // store.count drops to 0 once the refusal signs the user out. The expired alert is then
        // found on the next main screen opened.
        waitFor { store.count == 0 }
        val intent = nextStarted(openMeTab(), LoginExpiredAlertActivity::class.java)

        val alert = Robolectric.buildActivity(LoginExpiredAlertActivity::class.java, intent).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The alert's positive button starts the login for a result. The sequence pulls queued
        // requests until the LoginActivity one; a null ends it, and first() then fails. Request
        // code 100 is expected, and handing back OK finishes the alert.
        val request = generateSequence { shadowOf(alert).nextStartedActivityForResult }
            .first { it.intent.component?.className == LoginActivity::class.java.name }
        assertEquals(100, request.requestCode)
        shadowOf(alert).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertTrue(alert.isFinishing)
    }

    @Test
    fun anEmailLoginThatSucceedsClosesTheLoginScreenWithOk() {
        // A successful e-mail login closes the sign-in screen with RESULT_OK, as the other sign-ins do.
        val login = openLogin()
        login.findViewById<View>(R.id.login_email).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // As above, a null from the queue ends the sequence, and first() fails if the e-mail
        // screen was never started for a result.
        val request = generateSequence { shadowOf(login).nextStartedActivityForResult }
            .first { it.intent.component?.className == BindOrLoginEmailActivity::class.java.name }
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        waitFor { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }
}
