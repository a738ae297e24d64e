/*
 * Tests for the gift dialog opened from a book detail page, on a tall screen. openGifts clicks the
 * detail's send-gift button, finds the dialog by its "RewardDialog" fragment tag and waits until
 * the row at adapter position 7 is bound. pick and commit then act on that dialog. The tests
 * compare the coin balances that successive dialogs read, and follow the intents the dialog
 * starts.
 */
package com.dalnetec.chk.app.ui.gift

import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.bookdetail.BookScreenTest
import com.dalnetec.chk.app.ui.payment.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift dialog as the detail page's "Send a gift" opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class RewardDialogTest : BookScreenTest() {

    private fun BookDetailActivity.openGifts(): RewardDialog {
        findViewById<View>(R.id.book_detail_send_gift).performClick()
        idle()
        val dialog = supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog
        // This waits until position 7 has a view holder, so the first eight gift rows are laid out
        // before any pick.
        await { dialog.mBinding.dialogRewardRv.findViewHolderForAdapterPosition(7) != null }
        return dialog
    }

    private fun RewardDialog.pick(position: Int) {
        // The !! fails the test if the picked position has no bound view holder.
        mBinding.dialogRewardRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun RewardDialog.commit() = mBinding.dialogRewardCommit.text.toString()

    @Test
    fun aSignedInReaderPaysAGiftInCoinsAndTheDetailPlaysTheEffect() {
        signIn(3)
        val a = openDetail(2)
        await { a.findViewById<View>(R.id.user_head_no_data).isShown }
        val dialog = a.openGifts()
        // The balance is recorded only after it has loaded, so a zero from before loading is never
        // used.
        await { dialog.userCoins > 0 }
        val coins = dialog.userCoins
        dialog.pick(2)
        assertEquals(2, dialog.selectedIndex)
        assertEquals(a.getString(R.string.gift_dialog_send), dialog.commit())
        // Tapping the row that is already selected sends that gift.
        dialog.pick(2)
        // The sent gift's picture plays over the page, which then reads its fans again.
        await { a.findViewById<android.widget.ImageView>(R.id.gift_success_image).drawable != null }
        await { a.findViewById<View>(R.id.user_head_card1).isShown }
        assertFalse(dialog.isAdded)
        // The next dialog reads the balance less the 100 coins of the tea.
        val again = a.openGifts()
        // The tea at index 2 costs 100 coins, so the new dialog must read the old balance less
        // 100.
        await { again.userCoins == coins - 100 }
    }

    @Test
    fun tooFewCoinsLeadToTheTopUpStoreAndTheFreeGiftWaitsForAnAd() {
        signIn(0)
        val guest = openDetail(2)
        guest.findViewById<View>(R.id.book_detail_send_gift).performClick()
        // With uid 0 signed in, the gift button opens the login screen instead of the dialog.
        assertEquals(LoginActivity::class.java.name, next(guest)!!.component?.className)

        signIn(2)
        val a = openDetail(2)
        val dialog = a.openGifts()
        // User 2 cannot afford a gift, so the commit button offers to get coins instead of
        // sending.
        await { dialog.commit() == a.getString(R.string.get_coins_dia) }
        dialog.mBinding.dialogRewardCommit.performClick()
        val pay = next(a)!!
        assertEquals(PayActivity::class.java.name, pay.component?.className)
        // The store is opened with "top_funs" as its source_page extra.
        assertEquals("top_funs", pay.getStringExtra("source_page"))

        // The ad stand-in fills nothing, so the free gift's button stays off.
        dialog.pick(0)
        assertEquals(0, dialog.selectedIndex)
        assertFalse(dialog.mBinding.dialogRewardCommit.isEnabled)
    }
}
