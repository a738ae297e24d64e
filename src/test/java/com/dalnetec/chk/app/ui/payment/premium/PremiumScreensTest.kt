/*
 * Drives the bonus screen for signed-in user 1. Each test opens it through openPremium, which
 * waits for the first rows, then reads the counts and rows or taps a row. The footer brings in the
 * old grants, and a book bonus's button starts a navigation intent.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.view.View
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.SignedInScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bonus (premium voucher) screen: its counts, the current and the old grants, a book bonus's use. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest : SignedInScreenTest() {

    /**
     * A getter, so each use reads the list in the activity open at that moment.
     */
    private val adapter get() = list(R.id.premium_list_view).adapter as PremiumListAdapter

    private fun openPremium() {
        signIn(1)
        // As the Me tab's bonus entries (PremiumOpen, PremiumGroupOpen, behind the login) send it.
        open(PremiumActivity::class.java)
        // A non-empty list means the server's first answer has arrived, so the counts and titles
        // below are filled in.
        waitFor { adapter.data.isNotEmpty() }
    }

    @Test
    fun currentGrantsThenTheOldOnesFromTheFooter() {
        openPremium()
        assertEquals("20", activity.findViewById<TextView>(R.id.tv_premium).text.toString())
        assertEquals("30", activity.findViewById<TextView>(R.id.tv_dedicated_premium).text.toString())
        assertEquals(listOf("Check-in bonus", "Top-up bonus"), adapter.data.map { it.title })
        // The current list ends: its footer offers the old grants.
        scrollToEnd(list(R.id.premium_list_view))
        // The footer belongs to the screen's only PremiumListFragment, reached through the
        // fragment manager.
        val fragment = (activity as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<PremiumListFragment>().single()
        val footer = fragment.footerBinding.root
        waitFor { footer.isShown }
        tap(footer)
        // The old grant is appended after the two current ones, so it becomes row index 2.
        waitFor { adapter.data.size == 3 }
        assertEquals("Event bonus", adapter.data[2].title)
        val old = list(R.id.premium_list_view).rowAt(2)
        assertEquals(activity.getString(R.string.premium_list_giving_status_used), old.findViewById<TextView>(R.id.item_premium_status).text.toString())
        // A used grant keeps its book-bonus button hidden.
        assertTrue(old.findViewById<View>(R.id.btn_dedicated_premium).visibility != View.VISIBLE)
    }

    @Test
    fun aBookBonusOpensThePayPageForItsProduct() {
        openPremium()
        // The row is found by its title, not by a fixed position, so the order of the rows doesn't
        // matter here.
        val row = list(R.id.premium_list_view).rowAt(adapter.data.indexOfFirst { it.title == "Top-up bonus" })
        assertTrue(row.findViewById<View>(R.id.lyt_dedicated_premium_panel).isShown)
        tap(row.findViewById(R.id.btn_dedicated_premium))
        // The button starts a navigation intent whose link names the bonus's product.
        val pay = next()
        assertEquals("elritix.intent.action.NAVIGATION", pay.action)
        assertEquals("evbetor://navigation/pay?product_id=coins_550", pay.dataString)
    }
}
