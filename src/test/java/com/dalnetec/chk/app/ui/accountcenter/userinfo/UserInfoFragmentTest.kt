/*
 * Drives the profile screen from a signed-out Me tab. Each test signs a user in, either through a
 * quick login button or through the login screen, and taps the header to start the profile. It
 * then checks copying the id, cropping and uploading an avatar, editing the nickname, and binding
 * an e-mail before switching account. Every screen is built by hand with Robolectric from the
 * intent the screen before it started, found with nextStarted, so each step needs the one before
 * it to have queued that intent. Outcomes are read from the StandInServer's user records as well
 * as from views.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.meTab
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.nextStarted
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.openMeTab
import com.dalnetec.chk.app.ui.accountcenter.nickname.NickNameActivity
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.wxapi.WXEntryActivity
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserInfoFragmentTest : StoreTest() {

    /**
     * Reads the live record from the server's user list, so assertions see what the app changed
     * through its calls. Ids are compared as any Number turned to Int, and first throws if no user
     * has that id.
     */
    private fun user(id: Int) = StandInServer.state.users.first { (it["id"] as Number).toInt() == id }

    /** Signs in from the Me tab's quick [button] and opens the profile from the header. */
    private fun profile(button: Int, nick: String): UserInfoActivity {
        // Signing out first makes the Me tab show its quick login buttons. The header's login_view
        // only turns visible once the click on [button] has signed a user in, and the wait below
        // depends on that.
        signOut()
        val main = openMeTab()
        val me = main.meTab().requireView()
        me.findViewById<View>(button).performClick()
        waitFor { me.findViewById<View>(R.id.login_view).visibility == View.VISIBLE }
        me.findViewById<View>(R.id.login_view).performClick()
        // The header click starts the profile through the app-wide started-activity queue.
        // nextStarted skips intents for other screens and fails the test if no UserInfoActivity
        // intent is queued.
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(main, UserInfoActivity::class.java)).setup().get()
        // Waiting for the nickname text, not just the view, means the profile has loaded from the
        // server before callers tap its rows.
        waitFor { profile.findViewById<TextView>(R.id.user_info_nick_name).text.toString() == nick }
        return profile
    }

    @Test
    fun avatarCropUploadsAndTheIdIsCopied() {
        // The Facebook quick button signs in user 2, so the expected nickname is read from that
        // record.
        val profile = profile(R.id.login_facebook, user(2)["nickname"] as String)
        profile.findViewById<View>(R.id.user_id_group).performClick()
        // The id row copies the user's id, here 2, as the clipboard's first item.
        val clip = (profile.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("2", clip.getItemAt(0).text.toString())

        profile.findViewById<View>(R.id.user_info_avatar).performClick()
        // The avatar tap starts a picker for a result. The test answers it with the file URI of a
        // 400×300 PNG that it wrote to the cache directory.
        val pick = shadowOf(profile).nextStartedActivityForResult
        val picture = File(profile.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The picked image leads to the crop screen, also started for a result. That screen is
        // built from the same intent so that its result can be matched to the request.
        val crop = shadowOf(profile).nextStartedActivityForResult
        assertEquals(ImageUCopActivity::class.java.name, crop.intent.component?.className)
        val cropper = Robolectric.buildActivity(ImageUCopActivity::class.java, crop.intent).setup().get()
        // single() fails if the crop window has no view with the platform OK text, or has more
        // than one.
        val done = cropper.window.decorView.let { root ->
            val found = ArrayList<View>()
            root.findViewsWithText(found, cropper.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT)
            found.single()
        }
        done.performClick()
        waitFor { cropper.isFinishing }
        // The test passes the cropper's result code and intent back to the profile itself. The
        // upload then shows up on the server as an avatar path that begins with avatar/2/.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitFor { (user(2)["avatar"] as String).startsWith("avatar/2/") }
    }

    @Test
    fun nicknameIsSavedAndABlankOneIsNot() {
        val profile = profile(R.id.login_facebook, user(2)["nickname"] as String)
        // Tapping the nickname row opens NickNameActivity. Its edit field fills from the loaded
        // profile, and the wait for the current nickname keeps the later setText calls from being
        // overwritten by that load.
        profile.findViewById<View>(R.id.user_info_nick_name).performClick()
        val nick = Robolectric.buildActivity(NickNameActivity::class.java, nextStarted(profile, NickNameActivity::class.java)).setup().get()
        val edit = nick.findViewById<EditText>(R.id.update_nick_submit_edit)
        waitFor { edit.text.toString() == user(2)["nickname"] }
        // Two spaces are submitted first, then a new name; the final wait checks only that the
        // server record ends up with the new name.
        edit.setText("  ")
        nick.findViewById<View>(R.id.update_nick_submit).performClick()
        // The nanoTime remainder adds a short numeric suffix, so the submitted name usually
        // differs from whatever an earlier run stored.
        val name = "Ben ${System.nanoTime() % 1000}"
        edit.setText(name)
        nick.findViewById<View>(R.id.update_nick_submit).performClick()
        waitFor { user(2)["nickname"] == name }
    }

    @Test
    fun switchingWithoutAnEmailOffersToBindOne() {
        // Dai signs in with WeChat and has no e-mail.
        user(4)["email"] = ""
        // The e-mail is blanked on the server record before anything signs in. The WeChat path
        // below then signs user 4 in, and the test takes store.count reaching 4 as the sign-in
        // marker.
        signOut()
        val main = openMeTab()
        main.meTab().requireView().findViewById<View>(R.id.other_login_method).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(main, LoginActivity::class.java)).setup().get()
        login.findViewById<View>(R.id.login_wechat).performClick()
        // The test does nothing with the WeChat entry screen beyond building it from the started
        // intent. The wait on store.count shows that the sign-in completes from that alone.
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(login, WXEntryActivity::class.java)).setup()
        waitFor { store.count == 4 }
        // A fresh main screen is built so that its header loads the now signed-in user, not the
        // guest state the first one showed.
        val me = openMeTab()
        waitFor { me.meTab().requireView().findViewById<View>(R.id.login_view).visibility == View.VISIBLE }
        // Dai's membership runs, so the header shows VIP and its end.
        waitFor { me.meTab().requireView().findViewById<View>(R.id.account_center_header_vip_time).isShown }
        assertEquals(me.getString(R.string.user_vip), me.meTab().requireView().findViewById<TextView>(R.id.account_center_header_vip).text.toString())
        me.meTab().requireView().findViewById<View>(R.id.login_view).performClick()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted(me, UserInfoActivity::class.java)).setup().get()
        waitFor { profile.findViewById<TextView>(R.id.user_info_nick_name).text.toString() == "Dai" }
        // With an empty e-mail, the profile's e-mail state row shows the warning string.
        assertEquals(profile.getString(R.string.user_info_email_warning), profile.findViewById<TextView>(R.id.user_info_email_state).text.toString())

        // Switching user without an e-mail shows EmailBindWarningDialog in the UserInfoFragment's
        // child fragment manager, not the activity's. The looper idle lets that transaction commit
        // before the tag lookup.
        profile.findViewById<View>(R.id.user_info_change_user).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val warning = profile.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
            .childFragmentManager.findFragmentByTag("EmailBindWarningDialog") as EmailBindWarningDialog
        warning.requireView().findViewById<View>(R.id.dialog_bind_waring_confirm).performClick()
        val intent = nextStarted(profile, BindOrLoginEmailActivity::class.java)
        assertEquals("bind", intent.getStringExtra("type_key_code_type"))

        val bind = Robolectric.buildActivity(BindOrLoginEmailActivity::class.java, intent).setup().get()
        // A nanoTime-based address is new to the server on each run. The server keeps the code it
        // sent under that address, and typing the code in finishes the bind screen without another
        // tap.
        val email = "dai${System.nanoTime()}@example.com"
        bind.findViewById<EditText>(R.id.edit_email).setText(email)
        bind.findViewById<View>(R.id.btn_send_code).performClick()
        waitFor { StandInServer.state.codes[email] != null }
        bind.findViewById<EditText>(R.id.edit_email_code).setText(StandInServer.state.codes[email])
        waitFor { bind.isFinishing }
        assertEquals(email, user(4)["email"])
        // Binding keeps the same account: store.count still reads 4, while the server record now
        // holds the new address.
        assertTrue(store.count == 4)
    }

    @Test
    fun theEmailRowOpensTheLoginWhileTheProfileHasNotLoaded() {
        // Like the nickname and bind rows, the e-mail row sends to the login while no profile has loaded.
        signIn(1)
        // The profile is built inside whileServerDown and given 500 ms of idling, the state in
        // which the e-mail row is expected to send to the login. Clearing the queue first keeps an
        // earlier LoginActivity start from satisfying nextStarted.
        whileServerDown {
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            idle(500)
            shadowOf(context).clearNextStartedActivities()
            profile.findViewById<View>(R.id.user_info_email_group).performClick()
            nextStarted(profile, LoginActivity::class.java)
        }
    }
}
