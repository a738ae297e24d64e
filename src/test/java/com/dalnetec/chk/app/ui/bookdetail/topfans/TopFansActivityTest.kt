package com.dalnetec.chk.app.ui.bookdetail.topfans

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookScreenTest
import com.dalnetec.chk.app.ui.gift.RewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gift ranking as the detail page's fans row opens it (a String book_id, for result 777). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TopFansActivityTest : BookScreenTest() {

    private fun openFans(bookId: Int): TopFansActivity {
        val a = open(TopFansActivity::class.java, Intent(context, TopFansActivity::class.java).putExtra("book_id", bookId.toString()))
        await { a.findViewById<RecyclerView>(R.id.gift_list_rv).adapter!!.itemCount > 0 }
        return a
    }

    @Test
    fun ranksTheFansAndShowsTheSignedInUsersPlace() {
        signIn(3)
        val a = openFans(4)
        val row = a.findViewById<RecyclerView>(R.id.gift_list_rv).rowAt(0)
        assertTrue(texts(row).contains("Chie"))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.fan_user_rank).visibility)
        // Chie is first: her own bar shows the first-place badge instead of a number.
        val bar = a.findViewById<View>(R.id.user_list_status)
        await { bar.isShown && texts(bar).contains("Chie") }
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.fan_user_rank).visibility)
        assertEquals(View.INVISIBLE, bar.findViewById<View>(R.id.fan_user_rank_num).visibility)

        signIn(1)
        val other = openFans(4)
        val own = other.findViewById<View>(R.id.user_list_status)
        await { texts(own).contains(other.getString(R.string.top_fans_list_status4)) }
    }

    @Test
    fun aGiftSentFromTheListPlaysTheEffectAndReloadsTheRanking() {
        signIn(3)
        val a = open(TopFansActivity::class.java, Intent(context, TopFansActivity::class.java).putExtra("book_id", "1"))
        idle(500)
        val rows = a.findViewById<RecyclerView>(R.id.gift_list_rv).adapter!!.itemCount
        a.findViewById<View>(R.id.send_gift).performClick()
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog
        await { dialog.userCoins > 0 }
        // The free gift needs an ad, which the ad stand-in never fills; the first paid gift is picked.
        assertEquals(1, dialog.selectedIndex)
        dialog.mBinding.dialogRewardCommit.performClick()
        // The sent gift's picture plays over the list, which then reads the ranking again.
        await { a.findViewById<android.widget.ImageView>(R.id.gift_success_image).drawable != null }
        await { a.findViewById<RecyclerView>(R.id.gift_list_rv).adapter!!.itemCount == rows + 1 }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        await { a.findViewById<View>(R.id.gift_success_frame).visibility == View.GONE }
    }
}
