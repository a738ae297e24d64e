/*
 * Opens the ranking screen through store links and checks its tabs, lists, refresh, back-to-top
 * button and error retry. The screen is built from an intent by the shortcut driver's open. The
 * page extension reads whichever ranking page the pager has resumed, so each assertion follows the
 * selected tab. Waits go through await, and idle settles queued work before views are read.
 */
package com.dalnetec.chk.app.ui.ranking

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.StoreShortcutDriver.assertOpens
import com.dalnetec.chk.app.ui.StoreShortcutDriver.find
import com.dalnetec.chk.app.ui.StoreShortcutDriver.open
import com.dalnetec.chk.app.ui.StoreShortcutDriver.pull
import com.dalnetec.chk.app.ui.StoreShortcutDriver.shortcut
import com.dalnetec.chk.app.ui.StoreShortcutDriver.store
import com.dalnetec.chk.app.ui.StoreShortcutDriver.tap
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store's Ranking shortcut: the ranking tabs, a ranking's list, its refresh and back-to-top, a ranked book. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RankingTest : StoreTest() {

    /** The ranking page shown: the pager resumes only its current page. */
    private fun RankingActivity.page(): RankingListFragment = supportFragmentManager.fragments.filterIsInstance<RankingFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<RankingListFragment>().single { it.isResumed }

    /**
     * Follows the store's own Ranking shortcut rather than a hand-built link.
     */
    @Test
    fun rankingShortcutShowsTheTabsAndEachRankingsBooksInOrder() {
        // The link for store 1 must carry ranking id 1 in its path.
        val link = shortcut(store(1), "Ranking")
        assertEquals("/ranking/1", link.data?.path)
        val ranking = open<RankingActivity>(link)
        val tabs = ranking.findViewById<View>(R.id.ranking_type_tab)
        // The tabs come from the server. Waiting for the last one, Updated, means the whole set
        // has been added.
        await { find(tabs, "Updated") != null }
        assertEquals(listOf("Hot", "Top rated", "Most read", "Updated"), texts(tabs))

        tap(tabs, "Updated")
        // After the tap, page() returns the newly resumed page, whose adapter must hold the three
        // Updated books.
        await { ranking.page().adapter.data.size == 3 }
        val list = ranking.page().binding!!.listView
        idle()
        // The rows must keep the server's order; each is compared by its c field.
        assertEquals(listOf("Quiet Detective", "Clockwork Garden", "The Lantern Road"), ranking.page().adapter.data.map { it.c })

        tap(list, "Clockwork Garden")
        val book = shadowOf(ranking).nextStartedActivity
        assertOpens(BookDetailActivity::class.java, book)
        // The book id travels as a String extra, so it is compared as "3", not 3.
        assertEquals("3", book.getStringExtra("book_id"))
    }

    @Test
    fun aRankingsRefreshReplacesItsRowsAndBackToTopReturnsToTheFirst() {
        // Applied before the screen opens, so its first layout already uses this height.
        RuntimeEnvironment.setQualifiers("+h400dp") // a screen too short for the whole list
        val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/ranking/3"))
        val ranking = open<RankingActivity>(link)
        // Ranking 3 in the link is expected to select the pager's third page (index 2) and load
        // its five books.
        await { ranking.findViewById<ViewPager>(R.id.ranking_type_pager).currentItem == 2 && ranking.page().adapter.data.size == 5 }
        val page = ranking.page()
        val binding = page.binding!!

        // A 200-pixel scroll on the short screen moves the first row out of view, which should
        // show the back-to-top button.
        binding.listView.scrollBy(0, 200)
        idle()
        assertTrue(binding.toTopButton.isShown)
        tap(binding.toTopButton)
        // After the tap, row 0 must be fully visible again and the button hidden.
        assertEquals(0, (binding.listView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        assertTrue(!binding.toTopButton.isShown)

        pull(binding.refreshLayout, binding.listView)
        await { !binding.refreshLayout.isRefreshing }
        // After the pull, the rows are replaced by the refreshed answer. Each row's a field, read
        // as a number, must follow this order.
        assertEquals(listOf(4, 2, 1, 3, 5), page.adapter.data.map { it.a.toInt() })
    }

    @Test
    fun theRankingTabsSayWhenTheServerFailsAndRetry() {
        val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/ranking/1?section=2"))
        // The screen is opened and its error view awaited while the server is down. Retry is only
        // tapped after whileServerDown returns.
        val ranking = whileServerDown { open<RankingActivity>(link).also { screen -> await { screen.findViewById<View>(R.id.state_error_retry).isShown } } }
        tap(ranking.findViewById(R.id.state_error_retry))
        // With section=2 the first ranking lists 2 books, against 5 when no section is given.
        await { find(ranking.findViewById(R.id.ranking_type_tab), "Hot") != null && ranking.page().adapter.data.size == 2 }
    }

    @Test
    fun aRankingLinkWithAnEmptySectionOpensTheRankingsOfAllSections() {
        // An empty section= reads as no section: the tabs show and the first ranking lists every book.
        val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/ranking/1?section="))
        val ranking = open<RankingActivity>(link)
        val tabs = ranking.findViewById<View>(R.id.ranking_type_tab)
        // Five rows, as with no section at all.
        await { find(tabs, "Updated") != null && ranking.page().adapter.data.size == 5 }
        assertEquals(listOf("Hot", "Top rated", "Most read", "Updated"), texts(tabs))
    }
}
