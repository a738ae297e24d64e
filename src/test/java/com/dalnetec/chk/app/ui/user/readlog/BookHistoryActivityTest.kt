package com.dalnetec.chk.app.ui.user.readlog

import android.content.Intent
import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.BookshelfTestBase
import group.deny.app.reader.ReaderActivity
import model.ReadLogBookItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The reading history screen of the Me tab: the signed-in reader's read log from the server. */
@RunWith(RobolectricTestRunner::class)
class BookHistoryActivityTest : BookshelfTestBase() {

    /** Reader 16's history screen, once its rows have loaded. */
    private fun openHistory(): BookHistoryActivity {
        signIn(uid = 16)
        // The Me tab's entry opens the screen with this intent once the reader is signed in.
        val screen = Robolectric.buildActivity(BookHistoryActivity::class.java, Intent(context, BookHistoryActivity::class.java)).setup().get()
        val fragment = screen.supportFragmentManager.fragments.single() as BookHistoryFragment
        until { fragment.adapter.data.isNotEmpty() }
        return screen
    }

    @Test
    fun readingHistoryScreenListsTheServersReadLogAndOpensABook() {
        val screen = openHistory()
        val fragment = screen.supportFragmentManager.fragments.single() as BookHistoryFragment
        val first = fragment.adapter.data.first() as ReadLogBookItem
        // Newest first: Winter Court was read last.
        assertEquals(4, first.bookId)
        assertEquals("Winter Court", first.name)
        // One page holds the whole log, so there is no next page to ask for.
        assertEquals("", fragment.viewModel.nextToken)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.book_history_list)
        tap(list.rowAt(0))
        assertEquals(4, assertOpens(ReaderActivity::class.java.name, screen).getIntExtra("book_id", 0))
    }

    @Test
    fun aPullToRefreshThatFindsTheHistoryClearedShowsTheEmptyState() {
        // A reload that comes back empty after rows were shown clears them and shows the empty state.
        val screen = openHistory()
        val fragment = screen.supportFragmentManager.fragments.single() as BookHistoryFragment
        idle()
        val history = StandInServer.state.history(StandInServer.state.user(16)!!)
        val read = history.toList()
        history.clear()
        try {
            BookHistoryLoadListener(fragment).onRefresh()
            until { fragment.adapter.data.isEmpty() }
            assertTrue(screen.findViewById<View>(R.id.state_empty_desc).isShown)
        } finally {
            history.addAll(read)
        }
    }
}
