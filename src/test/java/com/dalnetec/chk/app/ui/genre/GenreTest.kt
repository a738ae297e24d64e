/*
 * Tests for the store's genre shortcuts and the genre book lists they lead to, run on a narrow
 * screen. Each step opens the Intent that the previous screen started, using the
 * StoreShortcutDriver helpers, and waits with await for the asynchronous server answers. Some
 * tests build navigation intents by hand to reach a screen directly. whileServerDown wraps steps
 * that must see a failing server. The last test adds books to StandInServer.state and removes them
 * in a finally block, so the shared state returns to its seed for other tests.
 */
package com.dalnetec.chk.app.ui.genre

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.StoreShortcutDriver.assertOpens
import com.dalnetec.chk.app.ui.StoreShortcutDriver.find
import com.dalnetec.chk.app.ui.StoreShortcutDriver.open
import com.dalnetec.chk.app.ui.StoreShortcutDriver.shortcut
import com.dalnetec.chk.app.ui.StoreShortcutDriver.store
import com.dalnetec.chk.app.ui.StoreShortcutDriver.tap
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.genre.list.GenreListActivity
import com.dalnetec.chk.app.ui.genre.list.GenreListFragment
import com.dalnetec.chk.app.ui.genre.list.GenreListRefreshListener
import com.dalnetec.chk.app.ui.genre.list.search.GenreSearchListActivity
import com.dalnetec.chk.app.ui.genre.list.search.GenreSearchListFragment
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The store's Genres, Popular, Completed and Free shortcuts and the genre book lists they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GenreTest : StoreTest() {

    @Test
    fun genresShortcutShowsTheSectionsGenresWhoseBooksOpen() {
        // This is the link behind store section 1's "Genres" tile. Its path and its section
        // parameter decide which screen opens and what it lists.
        val link = shortcut(store(1), "Genres")
        assertEquals("/genre", link.data?.path)
        assertEquals("1", link.data?.getQueryParameter("section"))
        val genres = open<GenreActivity>(link)
        val grid = genres.findViewById<RecyclerView>(R.id.genre_view)
        // The test waits for the last expected name, so the full grid has been bound before
        // texts() reads it.
        await { find(grid, "Mystery") != null }
        assertEquals(listOf("Fantasy", "Sci-Fi", "Mystery"), texts(grid))
        assertEquals("Genres", genres.findViewById<Toolbar>(R.id.toolbar).title)

        // Tapping a genre starts GenreListActivity, with the genre's id passed as the class_id
        // string extra.
        tap(grid, "Sci-Fi")
        val detail = shadowOf(genres).nextStartedActivity
        assertOpens(GenreListActivity::class.java, detail)
        assertEquals("13", detail.getStringExtra("class_id"))
        val list = open<GenreListActivity>(detail)
        val books = list.findViewById<RecyclerView>(R.id.genre_list_view)
        await { find(books, "Clockwork Garden") != null }
        assertEquals("Sci-Fi", list.findViewById<Toolbar>(R.id.toolbar).title)
        // The list holds only the chosen genre's books, so a book from another genre must be
        // absent.
        assertFalse(texts(books).contains("The Lantern Road"))

        tap(books, "Clockwork Garden")
        val book = shadowOf(list).nextStartedActivity
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("3", book.getStringExtra("book_id"))
    }

    @Test
    fun aGenreLinksFiltersPickItsBooksAndLoadMoreAsksTheNextPage() {
        val link = Intent("elritix.intent.action.NAVIGATION",
            Uri.parse("evbetor://navigation/genre/detail?class_id=1&class_type=1&class_name=Male&section=1"))
        val list = open<GenreListActivity>(link)
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<GenreListFragment>().single()
        // The class_id=1 filter gives three books, ids 1, 3 and 5, and the toolbar takes its title
        // from class_name.
        await { fragment.adapter.data.size == 3 }
        assertEquals(listOf(1, 3, 5), fragment.adapter.data.map { it.id })
        assertEquals("Male", list.findViewById<Toolbar>(R.id.toolbar).title)

        // What the list's end asks for: the page after the one shown, so no book comes twice.
        val asked = fragment.mViewModel.page
        // The listener is built directly and called as the list's end would call it.
        GenreListRefreshListener(fragment).onLoadMoreRequested()
        await { fragment.mViewModel.page == asked + 1 }
        // Once the next page has been asked for, the rows must still be ids 1, 3 and 5. Nothing is
        // appended twice, since that page brings no further books.
        idle()
        assertEquals(listOf(1, 3, 5), fragment.adapter.data.map { it.id })
    }

    @Test
    fun popularCompletedAndFreeShortcutsListTheirBooks() {
        val store = store(1)
        // The Free shortcut leads to the /genre/free path, and Lantern Road is not in its list.
        val free = open<GenreSearchListActivity>(shortcut(store, "Free").also { assertEquals("/genre/free", it.data?.path) })
        val freeBooks = free.findViewById<RecyclerView>(R.id.genre_list_view)
        await { find(freeBooks, "Clockwork Garden") != null }
        assertEquals("Free", free.findViewById<Toolbar>(R.id.toolbar).title)
        assertFalse(texts(freeBooks).contains("The Lantern Road"))

        val hot = open<GenreSearchListActivity>(shortcut(store, "Popular"))
        val hotBooks = hot.findViewById<RecyclerView>(R.id.genre_list_view)
        await { find(hotBooks, "Quiet Detective") != null }
        // The filter keeps only these three titles in their on-screen order, so the assertion
        // checks their ranking and ignores any other rows.
        assertEquals(listOf("The Lantern Road", "Clockwork Garden", "Quiet Detective"),
            texts(hotBooks).filter { it in listOf("The Lantern Road", "Clockwork Garden", "Quiet Detective") })
        // Each row says whether its book is finished, as the server's status gives it.
        assertEquals(3, texts(hotBooks).count { it == "Ongoing" })
        tap(hotBooks, "Quiet Detective")
        val book = shadowOf(hot).nextStartedActivity
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("5", book.getStringExtra("book_id"))

        // Completed is taken from section 2's store, where two finished books are listed.
        val done = open<GenreSearchListActivity>(shortcut(store(2), "Completed"))
        val doneBooks = done.findViewById<RecyclerView>(R.id.genre_list_view)
        await { find(doneBooks, "Salt and Silver") != null && find(doneBooks, "Winter Court") != null }
        assertEquals("Completed", done.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(2, texts(doneBooks).count { it == "Completed" })
        // The first section has no completed book: the list says so.
        val none = open<GenreSearchListActivity>(Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/genre/done?section=1")))
        await { find(none.window.decorView, "Nothing here yet") != null }
    }

    @Test
    fun theGenreGridSaysWhenTheServerFailsAndItsRetryReloads() {
        val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/genre?section=2"))
        // The screen is opened while the server is down, and whileServerDown hands back the opened
        // screen for use after the server returns.
        val genres = whileServerDown { open<GenreActivity>(link).also { screen -> await { screen.findViewById<View>(R.id.state_error_retry).isShown } } }
        assertEquals("Tap to try again", genres.findViewById<TextView>(R.id.state_error_retry).text.toString())
        // The retry runs once the server is back, and the grid then fills with section 2's genres.
        tap(genres.findViewById(R.id.state_error_retry))
        val grid = genres.findViewById<RecyclerView>(R.id.genre_view)
        await { find(grid, "Romance") != null }
    }

    @Test
    fun aRetryAfterAFailedLoadMoreKeepsTheRowsAndAddsTheNextPage() {
        // The error screen's retry of a failed load-more appends the next page to the rows already shown.
        val moreBooks = {
            val books = StandInServer.state.books
            val lantern = books.first { (it["id"] as Number).toInt() == 1 }
            (201..215).forEach { id -> books += HashMap(lantern).apply { put("id", id); put("name", "Lantern Road $id"); put("hot_value", 200) } }
        }
        // This adds 15 copies of book 1 with ids 201 to 215 and a hot_value of 200. The first page
        // is then full, so scrolling to the end asks for a second page.
        moreBooks()
        try {
            val hot = open<GenreSearchListActivity>(Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/genre/hot?section=1")))
            val fragment = hot.supportFragmentManager.fragments.filterIsInstance<GenreSearchListFragment>().single()
            await { fragment.adapter.data.size == 15 }
            val first = fragment.adapter.data.first().id
            // The scroll to the last row runs inside whileServerDown, so the load-more fails and
            // the error retry appears.
            whileServerDown {
                val list = hot.findViewById<RecyclerView>(R.id.genre_list_view)
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                await { hot.findViewById<View>(R.id.state_error_retry).isShown }
            }
            // The restarted server holds its seed again.
            moreBooks()
            // After the retry, the list must grow past 15 and keep the same first row. This shows
            // the next page is appended and the list is not reloaded from the start.
            tap(hot.findViewById(R.id.state_error_retry))
            await { fragment.adapter.data.size > 15 }
            assertEquals(first, fragment.adapter.data.first().id)
        } finally {
            // This runs whether the test passes or fails, so books above id 200 never reach other
            // tests.
            StandInServer.state.books.removeAll { (it["id"] as Number).toInt() > 200 }
        }
    }
}
