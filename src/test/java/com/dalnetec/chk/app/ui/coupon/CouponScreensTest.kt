/*
 * Tests for the coupon screens, run under Robolectric. Each test starts from openValid, which
 * signs in user 1 and opens CouponActivity. The list's adapter holds one flat sequence in which
 * header entries and coupon entries are mixed, and section and rowOf search that sequence by
 * header value or coupon name. The tests change StandInServer.state, such as adding coupons, and
 * they read its coin balance before and after an action to check what the server granted.
 */
package com.dalnetec.chk.app.ui.coupon

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.SignedInScreenTest
import model.BenefitsCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** The coupon lists (valid ones in sections, lost ones paged), using a coupon and its link. */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest : SignedInScreenTest() {

    /**
     * This is a getter, so it reads the list again on every access. After the lost-coupon screen
     * opens, it follows that screen's list rather than the first one.
     */
    private val adapter get() = list(R.id.coupon_list_view).adapter as CouponListAdapter

    /** The coupons of the list section headed [header] ("0" in use, "1" not used yet). */
    private fun section(header: String): List<String> {
        val data = adapter.data
        // The section starts just after its header. For data [H"0", Lantern, H"1", Welcome, Salt],
        // section("1") finds the header at index 2, drops three entries and keeps [Welcome, Salt].
        val start = data.indexOfFirst { it.isHeader && it.header == header }
        // Without this guard, a missing header would give -1, and drop(0) would take the coupons
        // before the first header.
        if (start < 0) return emptyList()
        return data.drop(start + 1).takeWhile { !it.isHeader }.map { (it.t as BenefitsCard).name }
    }

    /**
     * The index counts header entries too, so it is the adapter position of the row rather than a
     * position among coupons only.
     */
    private fun rowOf(name: String) = list(R.id.coupon_list_view).rowAt(adapter.data.indexOfFirst { !it.isHeader && (it.t as BenefitsCard).name == name })

    private fun openValid() {
        signIn(1)
        // As the Me tab's coupon entry (CouponOpen, behind the login) sends it.
        open(CouponActivity::class.java)
        // Loading is asynchronous, so every check waits for the first data to arrive.
        waitFor { adapter.data.isNotEmpty() }
    }

    @Test
    fun validCouponsAreListedInUseThenNotUsed() {
        openValid()
        // The header entries come in-use first ("0") and not-used second ("1"), whatever order the
        // server sends the coupons in.
        assertEquals(listOf("0", "1"), adapter.data.filter { it.isHeader }.map { it.header })
        assertTrue("Lantern Road pass" in section("0"))
        assertTrue("Welcome coupon" in section("1"))
        // Position 0 is the "0" header, so its title must be the "in use" string.
        val header = list(R.id.coupon_list_view).rowAt(0)
        assertEquals(activity.getString(R.string.coupon_item_title_using), header.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(rowOf("Welcome coupon").findViewById<TextView>(R.id.action_use).isShown)
        // Its instructions open and close.
        tap(rowOf("Welcome coupon").findViewById(R.id.coupon_instructions_group))
        assertEquals("+50 coins +0 bonus", rowOf("Welcome coupon").findViewById<TextView>(R.id.coupon_desc).text.toString())
        assertTrue(rowOf("Welcome coupon").findViewById<TextView>(R.id.coupon_desc).isShown)
        tap(rowOf("Welcome coupon").findViewById(R.id.coupon_instructions_group))
        assertTrue(!rowOf("Welcome coupon").findViewById<TextView>(R.id.coupon_desc).isShown)
    }

    @Test
    fun usingACouponMovesItInUseAndCreditsTheUser() {
        openValid()
        // The balance is read before the tap so that the check below isolates this one coupon's
        // credit.
        val coins = StandInServer.state.user(1)!!["coin"] as Int
        tap(rowOf("Salt and Silver pass").findViewById(R.id.action_use))
        // The coupon leaves the not-used section and appears under header "0" once the server
        // reply has been applied.
        waitFor { "Salt and Silver pass" in section("0") }
        // The server adds this coupon's 10 coins to user 1's balance.
        assertEquals(coins + 10, StandInServer.state.user(1)!!["coin"])
        // The pop-up tells of it; its button closes it and opens the coupon's link.
        val popup = ShadowDialog.getLatestDialog() as CouponDialog
        assertEquals("Salt and Silver pass", popup.binding.title.text.toString())
        assertEquals("Read now", popup.binding.action.text.toString())
        popup.binding.action.performClick()
        assertTrue(!popup.isShowing)
        assertEquals("evbetor://navigation/book/2", next().dataString)
    }

    @Test
    fun aCouponInUseOpensItsLink() {
        openValid()
        tap(rowOf("Lantern Road pass").findViewById(R.id.action_using))
        val link = next()
        assertEquals("elritix.intent.action.NAVIGATION", link.action)
        assertEquals("evbetor://navigation/book/1", link.dataString)
    }

    @Test
    fun lostCouponsOpenFromTheMenuAndPage() {
        // Twenty more expired coupons, so that the lost list has a second page.
        StandInServer.state.coupons.addAll((0 until 20).map {
            // These are ids 100 to 119, all for user 1 and unused, with the same begin and end
            // times. They only enter the lost list when it asks for its data.
            linkedMapOf<String, Any?>("id" to 100 + it, "user_id" to 1, "title" to "Old coupon $it", "coin" to 5, "premium" to 0,
                "used" to false, "begin_time" to 1700000000, "end_time" to 1700100000)
        })
        openValid()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        activity.findViewById<Toolbar>(R.id.toolbar).let { bar ->
            bar.menu.performIdentifierAction(R.id.coupon_toolbar_hint, 0)
        }
        // The coupon toolbar keeps a single menu item.
        assertEquals(1, menu.size())
        // The tap starts LoseCouponActivity, and the test then opens that intent as the current
        // screen.
        open(next().also { assertEquals(LoseCouponActivity::class.java.name, it.component!!.className) })
        waitFor { adapter.data.size == 20 }
        assertEquals(activity.getString(R.string.coupon_lose_title), activity.findViewById<Toolbar>(R.id.toolbar).title)
        scrollToEnd(list(R.id.coupon_list_view))
        // Scrolling to the end asks for the next page. The 20 added coupons plus the two lost
        // coupons already in the seed data make 22.
        waitFor { adapter.data.size == 22 }
        val names = adapter.data.map { (it.t as BenefitsCard).name }
        assertTrue("Autumn coupon" in names && "Summer coupon" in names)
        val autumn = rowOf("Autumn coupon")
        assertEquals(activity.getString(R.string.coupon_list_item_lose_button_text), autumn.findViewById<TextView>(R.id.action_lose).text.toString())
    }
}
