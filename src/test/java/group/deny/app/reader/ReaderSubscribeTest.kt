/*
 * Covers paid chapters for signed-in users with different balances: user 3 has 500 coins and user
 * 2 has none. The prompt helper opens a chapter as the catalog would, asserts that it starts
 * locked, and waits for the SubscribeDialog the reader then shows. Tests drive that dialog's
 * submit, checkbox and batch buttons, or the batch sheet behind the reader_buy button. The
 * auto-subscribe choice is held both in activity.mViewModel and in the read record in
 * store.database, so the tests wait on both.
 */
package group.deny.app.reader

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.dialog.SubscribeDialog
import com.dalnetec.chk.app.ui.payment.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paid chapters: the unlock prompt, the top-up store, the rewarded ad and batch unlocks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class ReaderSubscribeTest : ReaderTestBase() {

    /** Opens [chapterId] from the catalog and waits for the unlock prompt. */
    private fun prompt(bookId: Int, chapterId: Int): Pair<ReaderActivity, SubscribeDialog> {
        // The "catalog" source opens the given chapter itself, here a locked one.
        val activity = show(sent { ReaderActivity.start(it, bookId, chapterId, "", "catalog") })
        assertTrue(activity.mPageView.current.isLocked)
        waitFor { ShadowDialog.getLatestDialog() is SubscribeDialog }
        // The latest dialog is read again only for its type; it is the one the wait just found.
        return activity to ShadowDialog.getLatestDialog() as SubscribeDialog
    }

    @Test
    fun theUnlockPromptBuysTheChapterAndShowsItsText() {
        signInAs(3)
        val (activity, dialog) = prompt(1, 103)
        // The button's label fills in only once the price has loaded, so the test waits for it;
        // chapter 103 costs 30.
        waitFor { dialog.submitButton.text == activity.getString(R.string.button_text_subscribe_chapter, 30) }
        // The user's balance of 500 shows in the dialog.
        assertTrue(dialog.displaySurplus.text.contains("500"))
        // With auto-subscribe ticked, the next paid chapter opens bought, with no prompt.
        if (!dialog.checkBox.isChecked) dialog.checkBox.performClick()
        // Buying opens the chapter's text in place of the lock, which the two checks below
        // confirm.
        dialog.submitButton.performClick()
        waitFor { activity.mPageView.current.let { it.chapterId == 103 && !it.isLocked } }
        assertEquals("The toll-taker asked for a memory, not a coin.\nRen gave one he would miss.", activity.mPageView.current.content)
        activity.findViewById<View>(R.id.reader_controller_next).performClick()
        // With auto-subscribe ticked, chapter 104 opens already bought.
        waitFor { activity.mPageView.current.let { it.chapterId == 104 && !it.isLocked } }
        // The latest dialog is still the first one, so no new prompt appeared for chapter 104.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun lowBalanceOpensTheTopUpStoreAndTheAdPathLeavesTheChapterLocked() {
        signInAs(2)
        val (activity, dialog) = prompt(2, 202)
        // With no coins, the submit button reads "pay now" in place of a price.
        waitFor { dialog.submitButton.text == activity.getString(R.string.button_text_pay_now) }
        dialog.submitButton.performClick()
        // The store opens while the prompt stays up, so the user can come back to it.
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(dialog.isShowing)
        // No rewarded ad fills: the prompt closes and the chapter stays locked.
        dialog.batchButton.performClick()
        settle(activity)
        assertFalse(dialog.isShowing)
        assertTrue(activity.mPageView.current.isLocked)
    }

    @Test
    fun theBatchSheetUnlocksTheNextTenChapters() {
        signInAs(3)
        val (activity, dialog) = prompt(6, 602)
        // The prompt is closed before the batch sheet is opened from the reader_buy button.
        dialog.dismiss()
        activity.findViewById<View>(R.id.reader_buy).performClick()
        settle(activity)
        val sheet = activity.supportFragmentManager.findFragmentByTag("BatchSubscribeFragment") as BatchSubscribeFragment
        val counts = sheet.requireView().findViewById<RecyclerView>(R.id.batch_subscribe_list)
        // The sheet is ready when it lists three count options and its view model holds 11
        // schemes.
        waitFor { counts.adapter?.itemCount == 3 && sheet.viewModel.schemeProvided.value?.size == 11 }
        settle(activity)
        val ten = counts.rowAt(0)
        // The row's x and y are relative to the list, as are tap's coordinates, so adding half the
        // row's size taps its centre.
        tap(counts, ten.x + ten.width / 2f, ten.y + ten.height / 2f)
        val submit = sheet.requireView().findViewById<TextView>(R.id.batch_subscribe_submit)
        waitFor { submit.isEnabled && submit.text == activity.getString(R.string.confirm_subscribe) }
        // Ten chapters of 5 coins at 90%.
        assertEquals(activity.getString(R.string.price_hint_normal, 45), sheet.requireView().findViewById<TextView>(R.id.batch_subscribe_price_discount).text)
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.message_text_batch_subscribe_success) }
        // 602..611 is exactly ten chapters, starting from the one that was open.
        assertTrue(activity.mViewModel.subscribedIds.containsAll((602..611).toList()))
        activity.findViewById<View>(R.id.reader_controller_next).performClick()
        // Chapter 603 was in the batch, so it opens unlocked.
        waitFor { activity.mPageView.current.let { it.chapterId == 603 && !it.isLocked } }
    }

    /** Opens book 4 at chapter 402 and its format menu; gives the auto-subscribe switch. */
    private fun switchOfBook4(): Pair<ReaderActivity, SwitchCompat> {
        // The switch lives in the format menu, so the helper opens the controller and then the
        // font button.
        val activity = show(sent { ReaderActivity.start(it, 4, 402, "", "catalog") })
        tap(activity.mPageView, 160f, 280f)
        activity.findViewById<View>(R.id.reader_controller_font).performClick()
        settle(activity)
        return activity to activity.findViewById(R.id.format_menu_auto_subscribe)
    }

    @Test
    fun theControllerSwitchShowsTheSavedAutoSubscribeAndTurnsItOff() {
        signInAs(3)
        val (bought, dialog) = prompt(4, 402)
        // Chapter 402 costs 25.
        waitFor { dialog.submitButton.text == bought.getString(R.string.button_text_subscribe_chapter, 25) }
        if (!dialog.checkBox.isChecked) dialog.checkBox.performClick()
        dialog.submitButton.performClick()
        waitFor { bought.mPageView.current.let { it.chapterId == 402 && !it.isLocked } }
        // The choice is saved in user 3's read record for book 4, which the later reopenings read.
        waitFor { store.database.getReadRecord(3, 4).autoSubscribe }
        // Opened again, the book's saved choice shows on the switch.
        val (activity, switch) = switchOfBook4()
        // The saved choice reaches the view model and the switch, and the switch can be changed.
        assertTrue(activity.mViewModel.autoSubscribe && switch.isChecked && switch.isEnabled)
        switch.performClick()
        // Turning the switch off clears both the view model and the saved record.
        waitFor { !activity.mViewModel.autoSubscribe && !store.database.getReadRecord(3, 4).autoSubscribe }
        // Off, it can't be turned on again here, and it stays off for the book.
        assertFalse(switch.isEnabled)
        val (_, again) = switchOfBook4()
        // Opened again, the switch stays off and cannot be changed.
        assertFalse(again.isChecked || again.isEnabled)
    }
}
