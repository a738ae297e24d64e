/*
 * Checks the Me tab for a guest and for a Google-signed-in user. For a guest, gated entries lead
 * to the login screen and the rest open their own screens. Share goes through a chooser, and
 * settings is a toolbar action. After a Google sign-in the header shows Ada's id, her coin total
 * and her level. The message dot follows unread messages, and each entry starts the screen mapped
 * to it. Each expected screen is checked with `nextStarted` against the activity's started
 * intents.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.meTab
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.nextStarted
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport.openMeTab
import com.dalnetec.chk.app.ui.accountcenter.record.RecordActivity
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import com.dalnetec.chk.app.ui.accountcenter.userinfo.UserInfoActivity
import com.dalnetec.chk.app.ui.actcenter.ActCenterActivity
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.coupon.CouponActivity
import com.dalnetec.chk.app.ui.message.MessageActivity
import com.dalnetec.chk.app.ui.payment.PayActivity
import com.dalnetec.chk.app.ui.payment.log.PaymentActivity
import com.dalnetec.chk.app.ui.payment.premium.PremiumActivity
import com.dalnetec.chk.app.ui.setting.FeedbackActivity
import com.dalnetec.chk.app.ui.setting.SettingActivity
import com.dalnetec.chk.app.ui.user.readlog.BookHistoryActivity
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountCenterFragmentTest : StoreTest() {

    @Test
    fun guestSeesSignInButtonsAndGatedEntriesAskForLogin() {
        // The guest header shows the sign-in buttons and the "click to login" text instead of a
        // name.
        signOut()
        val activity = openMeTab()
        val view = activity.meTab().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.no_login_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.login_view).visibility)
        assertEquals(activity.getString(R.string.click_to_login), view.findViewById<TextView>(R.id.account_center_header_nick).text.toString())

        // Payment log, coupons and the other sign-in methods each send a guest to the login
        // screen.
        for (id in listOf(R.id.account_center_pay_log, R.id.account_center_coupon, R.id.other_login_method)) {
            view.findViewById<View>(id).performClick()
            nextStarted(activity, LoginActivity::class.java)
        }
        // Entries with no login gate open their screens for a guest too.
        val open = mapOf(
            R.id.account_center_feedback to FeedbackActivity::class.java,
            R.id.account_center_benefits to WelfareActivity::class.java,
            R.id.account_center_lottery to WelfareActivity::class.java,
            R.id.account_center_act_center to ActCenterActivity::class.java,
        )
        for ((id, screen) in open) {
            view.findViewById<View>(id).performClick()
            nextStarted(activity, screen)
        }
        view.findViewById<View>(R.id.account_center_share).performClick()
        // Share starts a chooser; the real send intent travels in its EXTRA_INTENT extra.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT))

        val toolbar = view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.chk_account_center_toolbar)
        // Settings is a toolbar menu action, not a view, so it is fired through
        // `performIdentifierAction`.
        toolbar.menu.performIdentifierAction(R.id.account_center_settings, 0)
        nextStarted(activity, SettingActivity::class.java)
    }

    @Test
    fun googleQuickLoginShowsTheUserAndEveryEntryReachesItsScreen() {
        signOut()
        val activity = openMeTab()
        val view = activity.meTab().requireView()
        view.findViewById<View>(R.id.login_google).performClick()
        val nick = view.findViewById<TextView>(R.id.account_center_header_nick)
        waitFor { nick.text.toString() == "Ada" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.login_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.no_login_view).visibility)
        assertEquals("ID:1", view.findViewById<TextView>(R.id.account_center_header_id).text.toString())
        val user = StandInServer.state.users.first { (it["id"] as Number).toInt() == 1 }
        // The coin label shows coin plus premium; a user with 30 and 20 would read "50".
        val coins = (user["coin"] as Number).toInt() + (user["premium"] as Number).toInt()
        assertEquals("$coins", view.findViewById<TextView>(R.id.account_center_coin).text.toString())
        assertEquals(activity.getString(R.string.user_common), view.findViewById<TextView>(R.id.account_center_header_vip).text.toString())
        waitFor { view.findViewById<View>(R.id.account_act_operation_banner).isShown }
        // Back on the Me tab, the badge's message dot follows the unread messages.
        val again = openMeTab().meTab().requireView()
        // A message counts as unread when its is_read is anything but true, a missing value
        // included.
        val unread = StandInServer.state.messages.any { (it["user_id"] as Number).toInt() == 1 && it["is_read"] != true }
        waitFor { again.findViewById<View>(R.id.account_center_message_hint_dot).isShown == unread }

        // Several entries share a screen: both premium ids open PremiumActivity, and payment log
        // and cost group both open PaymentActivity.
        val screens = mapOf(
            R.id.login_view to UserInfoActivity::class.java,
            R.id.account_center_pay to PayActivity::class.java,
            R.id.account_center_pay_log to PaymentActivity::class.java,
            R.id.account_center_cost_group to PaymentActivity::class.java,
            R.id.account_center_reward_log to RecordActivity::class.java,
            R.id.account_center_subscribe_record to SubscribeRecordActivity::class.java,
            R.id.account_center_coupon to CouponActivity::class.java,
            R.id.account_center_premium_group to PremiumActivity::class.java,
            R.id.account_center_premium_list to PremiumActivity::class.java,
            R.id.account_center_message to MessageActivity::class.java,
            R.id.account_center_book_history to BookHistoryActivity::class.java,
        )
        for ((id, screen) in screens) {
            view.findViewById<View>(id).performClick()
            val intent = nextStarted(activity, screen)
            // The reward log must pass recordType 2. The default of 0 makes a missing extra fail
            // too.
            if (id == R.id.account_center_reward_log) assertEquals(2, intent.getIntExtra("recordType", 0))
        }
    }
}
