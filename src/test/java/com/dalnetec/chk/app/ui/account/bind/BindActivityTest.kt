package com.dalnetec.chk.app.ui.account.bind

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.meTab
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.nextStarted
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.openMeTab
import com.dalnetec.chk.app.ui.accountcenter.userinfo.UserInfoActivity
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BindActivityTest : StoreTest() {

    private fun sns(id: Int) = StandInServer.state.users.first { (it["id"] as Number).toInt() == id }["sns"] as Map<*, *>

    private fun BindActivity.row(sns: String): View? {
        val list = supportFragmentManager.fragments.filterIsInstance<BindFragment>().single().requireView() as RecyclerView
        // The row's position is the index of the adapter item whose bindInfo.sns matches.
        // `findViewByPosition` yields null while that row is off screen.
        val index = (list.adapter as BindAdapter).data.indexOfFirst { (it as BindAdapter.ItemBind).bindInfo.sns == sns }
        return list.layoutManager!!.findViewByPosition(index)
    }

    /** Whether the row shows the account as linked; null while the row is not laid out. */
    private fun BindActivity.linked(sns: String) =
        row(sns)?.findViewById<TextView>(R.id.bind_check)?.text?.toString()?.let { it == getString(R.string.bind_check_binded) }

    @Test
    fun unlinkThenLinkGoogleAndATakenAccountIsRefused() {
        // Ada signs in with Google from the Me tab, then opens the profile's linked accounts.
        signOut()
        // Ada signs in with Google from the Me tab; the login view appears once the sign-in
        // finishes.
        val main = openMeTab()
        val me = main.meTab().requireView()
        me.findViewById<View>(R.id.login_google).performClick()
        waitFor { me.findViewById<View>(R.id.login_view).visibility == View.VISIBLE }
        me.findViewById<View>(R.id.login_view).performClick()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(main, UserInfoActivity::class.java)).setup().get()
        waitFor { profile.findViewById<TextView>(R.id.user_info_nick_name).text.toString() == "Ada" }
        profile.findViewById<View>(R.id.user_info_bind).performClick()
        val bind = Robolectric.buildActivity(BindActivity::class.java, nextStarted(profile, BindActivity::class.java)).setup().get()
        waitFor { bind.linked("google") == true }
        assertEquals(false, bind.linked("facebook"))

        // Google and the e-mail are two sign-ins, so Google may go.
        bind.row("google")!!.performClick()
        // Idling the main looper lets the dialog fragment's transaction commit before it is looked
        // up by the "BindDialog" tag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = bind.supportFragmentManager.fragments.filterIsInstance<BindFragment>().single()
            .childFragmentManager.findFragmentByTag("BindDialog") as BindDialogFragment
        dialog.requireView().findViewById<View>(R.id.dialog_bind_confirm).performClick()
        // Both the server record and the row label must change, because the list refreshes only
        // after the server answers.
        waitFor { !sns(1).containsKey("google") && bind.linked("google") == false }

        bind.row("google")!!.performClick()
        waitFor { sns(1)["google"] == "google-token-1" && bind.linked("google") == true }

        // The Facebook stand-in's account belongs to Ben.
        bind.row("facebook")!!.performClick()
        // The refusal arrives as a toast. Afterwards the row stays unlinked and the server keeps
        // one entry, the Google link.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("already bound") == true }
        assertEquals(false, bind.linked("facebook"))
        assertTrue(sns(1).size == 1)
    }
}
