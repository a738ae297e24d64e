/*
 * Drives the search screen from its entry points: the store's search icon, a keyword link and a
 * plain intent. Each test builds the screen with open or link, which also keeps it in screen, then
 * types, taps and waits until results or hints settle. Results live in a fragment found by tag,
 * which is null while the hint fragment shows. Helpers read its titles, the hint chips and the
 * next started activity.
 */
package com.dalnetec.chk.app.ui.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.elritix.data.StoreTest
import elritix.io.component.widget.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.BookSummary

/** The search screen, opened from the store's search icon or a link, driven by typing and taps. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StoreTest() {

    /**
     * Set by open or by the icon test before any helper reads it; reading it earlier throws.
     */
    private lateinit var screen: SearchActivity

    /**
     * Hides the inherited idle, so every plain idle() here passes 1500.
     */
    private fun idle() = idle(1500)

    private fun open(intent: Intent): SearchActivity {
        // The intent is first resolved against this package, so a link that no activity declares
        // fails at this assertion.
        val info = screen().packageManager.resolveActivity(intent.setPackage(screen().packageName), 0)
        assertEquals(SearchActivity::class.java.name, info?.activityInfo?.name)
        screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    /**
     * Returns the test's context, not the activity held in screen.
     */
    private fun screen() = context

    private fun link(keyword: String) =
        open(Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/search?keyword=$keyword")))

    private fun type(text: String) {
        screen.searchInput.setText(text)
        idle()
    }

    /**
     * Null until a search runs and again after cancel or back, so callers test for null before
     * using it.
     */
    private fun results() = screen.supportFragmentManager.findFragmentByTag("com.dalnetec.chk.app.ui.search.g") as SearchResultFragment?

    private fun hints() = screen.supportFragmentManager.findFragmentByTag(SearchHintFragment.TAG) as SearchHintFragment

    /**
     * Every result row is cast to BookSummary, so a row of another type fails here.
     */
    private fun titles() = results()!!.adapter.data.map { (it as BookSummary).title }

    /**
     * Reads the text of each TextView child of the hint fragment's FlowLayout with the given id,
     * in order.
     */
    private fun chips(id: Int) = hints().requireView().findViewById<FlowLayout>(id).let { flow ->
        (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Taken from the shadow of the current screen, so it only sees activities started by that
     * activity.
     */
    private fun next() = shadowOf(screen).nextStartedActivity

    /**
     * The toolbar's navigation arrow is its first ImageButton child.
     */
    private fun back() = tap((0 until screen.toolbar.childCount).map { screen.toolbar.getChildAt(it) }.first { it is ImageButton })

    @Test
    fun storeSearchIconOpensSearchForItsSectionWithAPlaceholderHint() {
        // Main is opened by the home link, and its search icon starts the search intent, which is
        // replayed into a fresh SearchActivity.
        val main = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home")),
        ).setup().get()
        idle()
        main.findViewById<View>(R.id.search_view).performClick()
        idle(300)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        until { screen.hasLoaded }
        // The icon passes its section as an Int extra, expected to be 1 or 2.
        assertTrue(intent.getIntExtra("section", 0) in 1..2)
        val names = listOf("The Lantern Road", "Salt and Silver", "Clockwork Garden", "Winter Court", "Quiet Detective")
        // The placeholder hint is one of the store's five book titles.
        assertTrue(screen.searchInput.hint.toString() in names)
    }

    @Test
    fun linkWithAKeywordShowsItsResultsAndAResultOpensItsBook() {
        // The keyword arrives through the link's query and fills the input.
        link("winter")
        until { results()?.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Winter Court"), titles())
        assertEquals("winter", screen.searchInput.text.toString())
        // The only page was shown: the next load would ask for page 2.
        assertEquals(2, results()!!.viewModel.searchResultCount)
        // Winter Court is finished, and its row says so.
        assertTrue(texts(results()!!.mSearchList.rowAt(0)).contains("Completed"))
        tap(results()!!.mSearchList.rowAt(0))
        val book = next()
        assertEquals(BookDetailActivity::class.java.name, book.component?.className)
        // The row opens book 4's detail, with the id as a String extra.
        assertEquals("4", book.getStringExtra("book_id"))
    }

    @Test
    fun aLoadMoreAsksOnceSoTheNextKeywordSearchesOnce() {
        // e matches enough books for a second page to exist.
        link("e")
        until { results()?.adapter?.data?.isNotEmpty() == true }
        val fragment = results()!!
        // Asks for page 2, after which the counter reads 3.
        SearchResultFragment.requestMoreResult(fragment)
        until { fragment.viewModel.searchResultCount == 3 }
        // A new keyword restarts paging: its single answer sets the counter back to 2.
        fragment.search("winter")
        until { titles() == listOf("Winter Court") }
        idle()
        // One answer for the new keyword: the next load would ask for page 2, not page 3.
        assertEquals(2, fragment.viewModel.searchResultCount)
    }

    @Test
    fun typingSuggestsKeywordsAndBooksThatOpenASearchOrTheBook() {
        // A plain intent with no keyword shows the hints.
        open(Intent(screen(), SearchActivity::class.java))
        type("winter")
        val suggestions = screen.findViewById<RecyclerView>(R.id.rv_search_books)
        until { screen.recommendAdapter.data.isNotEmpty() }
        // Suggestions show in resultsContainer while the input has text and no search has run.
        assertEquals(View.VISIBLE, screen.resultsContainer.visibility)
        val entries = screen.recommendAdapter.data
        // A suggestion with id 4 is a book; one with id 0 and a keyword is a keyword suggestion.
        val book = entries.indexOfFirst { it.id == 4 }
        assertTrue(book >= 0)
        tap(suggestions.rowAt(book))
        assertEquals("4", next().getStringExtra("book_id"))
        val keyword = entries.indexOfFirst { it.id == 0 && it.keyword == "winter" }
        tap(suggestions.rowAt(keyword))
        until { results()?.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Winter Court"), titles())
        // Once the results show, the suggestion container is hidden.
        assertEquals(View.GONE, screen.resultsContainer.visibility)
    }

    @Test
    fun searchesBecomeHistoryChipsThatSearchAgainUntilCleared() {
        open(Intent(screen(), SearchActivity::class.java))
        screen.searchInput.setText("lantern")
        // The search button searches what is in the input, which then joins the history.
        tap(screen.searchButton)
        until { results()?.adapter?.data?.isNotEmpty() == true }
        tap(screen.searchCancelButton)
        // Cancel removes the results fragment, and the hints show lantern as a history chip.
        until { results() == null && chips(R.id.search_history_container).contains("lantern") }
        val history = hints().requireView().findViewById<FlowLayout>(R.id.search_history_container)
        // The chip is found by its text, since older entries may come before it.
        tap(history.getChildAt(chips(R.id.search_history_container).indexOf("lantern")))
        until { results()?.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("The Lantern Road"), titles())
        tap(screen.searchCancelButton)
        until { results() == null }
        // Clear empties the history and hides its whole section.
        tap(hints().requireView().findViewById(R.id.search_history_clear))
        until { chips(R.id.search_history_container).isEmpty() }
        assertEquals(View.GONE, hints().requireView().findViewById<View>(R.id.search_hint_history).visibility)
    }

    @Test
    fun hotKeywordsChangeBatchAndSearchAndRecommendedBooksChangeAndOpen() {
        open(Intent(screen(), SearchActivity::class.java))
        // Hot keywords and recommended books load separately, so both are awaited.
        until { chips(R.id.search_hint_hot_container).isNotEmpty() && hints().recommendAdapter.data.isNotEmpty() }
        val hot = chips(R.id.search_hint_hot_container)
        // At most eight hot keywords show at a time.
        assertTrue(hot.size <= 8)
        tap(hints().requireView().findViewById(R.id.hot_search_next_view))
        // With fewer than eight keywords no other batch exists, so the next batch shows the same
        // set.
        if (hot.size < 8) assertEquals(hot.toSet(), chips(R.id.search_hint_hot_container).toSet())
        tap(hints().requireView().findViewById(R.id.hot_recommend_next_view))
        until { hints().recommendAdapter.data.isNotEmpty() }
        val list = hints().requireView().findViewById<RecyclerView>(R.id.search_hint_recommend_list)
        // A recommended book opens its detail page.
        tap(list.rowAt(0))
        assertEquals(BookDetailActivity::class.java.name, next().component?.className)
        val flow = hints().requireView().findViewById<FlowLayout>(R.id.search_hint_hot_container)
        val keyword = chips(R.id.search_hint_hot_container).first()
        // Tapping a hot keyword searches it and puts it in the input.
        tap(flow.getChildAt(0))
        until { results() != null }
        assertEquals(keyword, results()!!.keyword)
        assertEquals(keyword, screen.searchInput.text.toString())
    }

    @Test
    fun keywordsStartingWith00AreSearchedOnlyOnceIn30Seconds() {
        link("00lantern")
        // Waits until the first 00 search has run and counted its answer.
        until { results()?.statusHelper != null && results()!!.viewModel.searchResultCount != 0 }
        tap(screen.searchCancelButton)
        until { results() == null }
        // A second 00 keyword within 30 seconds is refused.
        screen.searchInput.setText("00salt")
        tap(screen.searchButton)
        idle()
        // Refused: no search ran, so the empty list shows the error view.
        assertEquals(0, results()!!.viewModel.searchResultCount)
        assertTrue(screen.findViewById<View>(R.id.state_error_desc).isShown)
    }

    @Test
    fun clearEmptiesTheInputAndBackLeavesTheResultsThenTheScreen() {
        link("salt")
        until { results()?.adapter?.data?.isNotEmpty() == true }
        // Cancel empties the input, removes the results and hides itself.
        tap(screen.searchCancelButton)
        assertEquals("", screen.searchInput.text.toString())
        until { results() == null }
        assertEquals(View.GONE, screen.searchCancelButton.visibility)
        screen.searchInput.setText("salt")
        tap(screen.searchButton)
        until { results() != null }
        // The toolbar's arrow leaves the results for the hints, the device's back key the screen.
        back()
        assertEquals(null, results())
        assertEquals("", screen.searchInput.text.toString())
        assertFalse(screen.isFinishing)
        // The device's back key finishes the screen once only the hints are left.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
