package com.dalnetec.chk.app.ui.welfare

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.payment.PayActivity
import com.elritix.data.StoreTest
import com.elritix.data.network.model.SignListModel
import com.elritix.data.network.model.SignModel
import com.elritix.data.toDomain
import com.evbetor.app.view.SignSuccessDialog
import model.SignDay
import model.SignInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest : StoreTest() {

    companion object {
        /** The user these tests check in and claim for; no other test uses it. */
        const val UID = 21
    }

    private fun user() = StandInServer.state.users.first { (it["id"] as Number).toInt() == UID }

    /** Opens the page by its /welfare link, as the store's and the activity centre's entries do. */
    private fun open(): WelfareActivity {
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/welfare")).setPackage(context.packageName)
        assertEquals(WelfareActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(WelfareActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<View>(R.id.item_benefits_sign_group)?.visibility == View.VISIBLE && activity.tasks().isNotEmpty() }
        return activity
    }

    private fun WelfareActivity.list() = findViewById<RecyclerView>(R.id.benefits_list_view)

    private fun WelfareActivity.tasks() = (list().adapter as MultiWelfareBenefitAdapter).data
        .mapNotNull { (it as? ItemDailyTask)?.item ?: (it as? ItemOneTimesTask)?.item }.map { it.title }

    /** The action button of the task titled [title], scrolled into view once its row is laid out (the list may be rebuilt meanwhile). */
    private fun WelfareActivity.action(title: String): View {
        val adapter = list().adapter as MultiWelfareBenefitAdapter
        val position = {
            adapter.headerLayoutCount + adapter.data.indexOfFirst { ((it as? ItemDailyTask)?.item ?: (it as? ItemOneTimesTask)?.item)?.title == title }
        }
        var button: View? = null
        waitFor {
            button = list().rowAt(position()).findViewById(R.id.item_benefits_action)
            button != null
        }
        return button!!
    }

    @Test
    fun pageShowsSignStripTasksBannerAndRecommendedBooks() {
        signIn(UID)
        val activity = open()
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.welfare_sign_in_list).adapter!!.itemCount)
        // (A claimed one-time task drops out on a fresh page, so only daily ones are named.)
        assertTrue(activity.tasks().containsAll(listOf("Read for 10 minutes", "Share a book", "Share the app")))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.welfare_act_operation_banner).visibility)
        // The ad stand-in never fills, so the ad entry stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ads_item).visibility)

        waitFor { activity.findViewById<ViewGroup>(R.id.welfare_recommend_books).childCount == 4 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.welfare_recommend_book_container).visibility)
        activity.findViewById<ViewGroup>(R.id.welfare_recommend_books).getChildAt(0).performClick()
        assertEquals(BookDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Pull to refresh loads the page again and stops the spinner.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.benefits_list_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !refresh.isRefreshing }

        // The Rules entry shows the check-in rules.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.toolbar_hint, 0)
        waitFor { ShadowDialog.getLatestDialog() is SignRuleDialog && ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun checkInShowsTheSuccessPopupAndTheButtonTurnsChecked() {
        signIn(UID)
        val activity = open()
        val coins = (user()["coin"] as Number).toInt()
        val days = (user()["check_in_days"] as? Number)?.toInt() ?: 0
        activity.findViewById<View>(R.id.welfare_sign_in).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it is WelfareFragment }
        waitFor { fragment.childFragmentManager.findFragmentByTag("SignSuccessDialog") is SignSuccessDialog }
        assertEquals(days + 1, (user()["check_in_days"] as Number).toInt())
        assertTrue((user()["coin"] as Number).toInt() > coins)
        waitFor { !activity.findViewById<View>(R.id.welfare_sign_in).isEnabled }
        assertEquals(activity.getString(R.string.status_text_checked_in), activity.findViewById<TextView>(R.id.welfare_sign_in).text.toString())
        // The week is reloaded: the header counts the server's signed days, and the strip marks them.
        val signed = StandInServer.state.signList(user()).count { it["signed"] == true }
        val header = activity.getString(R.string.welfare_sign_continuous_day_hint, signed)
        waitFor { activity.findViewById<TextView>(R.id.item_benefits_coin_count_today).text.toString() == header }
        assertEquals(signed, (fragment as WelfareFragment).signAdapter.data.count { it.status == "signed" })
    }

    @Test
    fun aFinishedTaskIsClaimedOnce() {
        signIn(UID)
        // Task 2 is finished by a book on the shelf.
        StandInServer.state.shelf(user()).add(mutableMapOf<String, Any?>("book_id" to 1, "add_time" to 0L))
        val activity = open()
        val coins = (user()["coin"] as Number).toInt()
        val claim = activity.action("Add a book to your shelf")
        assertEquals(activity.getString(R.string.benefits_accomplish), (claim as TextView).text.toString())
        // A finger's tap: the task list hands its buttons' taps on through a touch listener.
        tap(claim)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.benefits_success) }
        assertEquals(coins + 5, (user()["coin"] as Number).toInt())
        waitFor { (activity.action("Add a book to your shelf") as TextView).text == activity.getString(R.string.benefits_received) }
    }

    @Test
    fun aOneTimeTaskAlreadyReceivedIsNotListedOnAFreshPage() {
        // A one-time task whose reward the user has received drops out of a fresh page; one not yet received stays.
        signIn(UID)
        @Suppress("UNCHECKED_CAST")
        val tasks = StandInServer.state.seed["tasks"] as MutableList<Any?>
        // A second one-time task, like task 2 but asking for two books.
        val second = LinkedHashMap(tasks.first { ((it as Map<*, *>)["id"] as Number).toInt() == 2 } as Map<String, Any?>)
            .apply { put("id", 22); put("title", "Add two books to your shelf"); put("target", 2) }
        @Suppress("UNCHECKED_CAST")
        val received = user().getOrPut("received") { ArrayList<Any?>() } as MutableList<Any?>
        // Task 2 ("Add a book to your shelf") is a one-time task; another test may have claimed it already.
        val added = received.none { (it as Number).toInt() == 2 }
        if (added) received.add(2)
        tasks.add(second)
        try {
            val activity = open()
            assertTrue(activity.tasks().contains("Add two books to your shelf"))
            assertFalse(activity.tasks().contains("Add a book to your shelf"))
        } finally {
            tasks.remove(second)
            if (added) received.remove(2)
        }
    }

    @Test
    fun theCheckInPopupAfterAFullySignedWeekNamesDayOne() {
        // With every day of the week signed a new week starts, so the popup names day 1.
        val activity = open()
        val fragment = activity.supportFragmentManager.fragments.first { it is WelfareFragment } as WelfareFragment
        // Shown as the check-in's answer shows it (WelfareClickHandler), with the week the page holds.
        val week = SignInfo(days = MutableList(7) { SignDay("signed") }, reward = "5", nextReward = "5")
        SignSuccessDialog(null, week).show(fragment.childFragmentManager, "SignSuccessDialog")
        waitFor { (fragment.childFragmentManager.findFragmentByTag("SignSuccessDialog") as? SignSuccessDialog)?.dialog?.isShowing == true }
        val popup = fragment.childFragmentManager.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog
        assertEquals(activity.getString(R.string.lottery_success_day_hint, "1"),
            popup.dialog!!.findViewById<TextView>(R.id.dialog_sign_day).text.toString())
    }

    @Test
    fun theNextRewardIsTheDayAfterTodayThoughAnEarlierDayWasMissed() {
        val week = SignListModel(listOf(SignModel(1, 5, signed = true), SignModel(2, 10), SignModel(3, 15, today = true), SignModel(4, 20)))
        assertEquals("20", week.toDomain().nextReward)
    }

    @Test
    fun bannerOpensItsLinkWhenSignedIn() {
        signIn(UID)
        val activity = open()
        val banner = activity.findViewById<View>(R.id.welfare_act_operation_banner).all<RecyclerView>().first()
        waitFor { banner.childCount > 0 }
        banner.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayActivity::class.java.name, activity.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
    }

    @Test
    fun shareTaskOpensTheShareChooser() {
        signIn(UID)
        val activity = open()
        // Its button and the rest of its row (which another listener handles) both share.
        for (beside in listOf(false, true)) {
            // A second tap soon after the first would be a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val button = activity.action("Share the app")
            tap(button, dx = if (beside) button.width * 2f else 0f)
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals(activity.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun bannerOpensLoginWhenSignedOut() {
        signOut()
        val activity = open()
        val banner = activity.findViewById<View>(R.id.welfare_act_operation_banner).all<RecyclerView>().first()
        waitFor { banner.childCount > 0 }
        banner.getChildAt(0).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun checkInPopupRecommendedBookOpensBookDetail() {
        // User 160 checks in only here.
        signIn(160)
        val activity = open()
        activity.findViewById<View>(R.id.welfare_sign_in).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it is WelfareFragment }
        waitFor { (fragment.childFragmentManager.findFragmentByTag("SignSuccessDialog") as? SignSuccessDialog)?.dialog?.isShowing == true }
        val popup = fragment.childFragmentManager.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog
        val list = popup.dialog!!.findViewById<RecyclerView>(R.id.dialog_recommend_list)
        waitFor { list.childCount > 0 }
        tap(list.getChildAt(0))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, activity.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        waitFor { !popup.isAdded }
    }
}
