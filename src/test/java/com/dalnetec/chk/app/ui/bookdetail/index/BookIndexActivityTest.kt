package com.dalnetec.chk.app.ui.bookdetail.index

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookScreenTest
import com.evbetor.app.service.BookDownloadService
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The catalog as the detail page's "Contents" opens it (an Int book_id). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookIndexActivityTest : BookScreenTest() {

    private lateinit var service: BookDownloadService

    /** The system binds the catalog to the real download service (Robolectric runs no service by itself). */
    @Before
    fun bindService() {
        service = Robolectric.setupService(BookDownloadService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, BookDownloadService::class.java), service.onBind(null))
    }

    private fun openCatalog(bookId: Int): BookIndexActivity {
        val a = open(BookIndexActivity::class.java, Intent(context, BookIndexActivity::class.java).putExtra("book_id", bookId))
        await { a.adapter.count > 0 && !a.swipeRefresh.isRefreshing && a.currentBook != null }
        return a
    }

    private fun BookIndexActivity.row(position: Int): View = adapter.getView(position, null, indexList)

    private fun BookIndexActivity.tapRow(position: Int) {
        indexList.performItemClick(row(position), position, adapter.getItemId(position))
        idle()
    }

    /** A pull to refresh: the listener the catalog's refresh layout calls once the spinner shows. */
    private fun BookIndexActivity.pull() {
        swipeRefresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (listener.apply { isAccessible = true }.get(swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun listsChaptersWithLocksSortsAndOpensThem() {
        signIn(0)
        val a = openCatalog(1)
        assertEquals(listOf(101, 102, 103, 104), a.adapter.items.map { it.id })
        val locks = (0 until 4).map { a.row(it).findViewById<View>(R.id.item_vip_lock).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), locks)

        a.sortButton.performClick()
        idle()
        assertEquals(listOf(104, 103, 102, 101), a.adapter.items.map { it.id })
        assertEquals(a.getString(R.string.positive), a.sortButton.text.toString())

        // A VIP chapter asks a guest to sign in; a free one opens in the reader.
        a.tapRow(0)
        assertEquals(LoginActivity::class.java.name, next(a)!!.component?.className)
        a.tapRow(3)
        val reader = next(a)!!
        assertEquals(ReaderActivity::class.java.name, reader.component?.className)
        assertEquals(101, reader.getIntExtra(ReaderActivity.EXTRA_CHAPTER_ID, 0))
        assertEquals("catalog", reader.getStringExtra(ReaderActivity.EXTRA_SOURCE_PAGE))
    }

    @Test
    fun downloadAsksAGuestToSignInThenQueuesTheBook() {
        signIn(0)
        val guest = openCatalog(3)
        assertTrue(guest.downloadButton.isEnabled)
        guest.downloadButton.performClick()
        idle()
        assertEquals(guest.getString(R.string.hint_need_login), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, next(guest)!!.component?.className)

        signIn(1)
        val a = openCatalog(3)
        a.downloadButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(a.getString(R.string.hint_dialog_background), ShadowToast.getTextOfLatestToast())
        await { service.currentBookId == 3 && service.downloadState == 2 }
        // Opened again, the downloaded chapters show in black.
        val again = openCatalog(3)
        await { again.adapter.highlightedIds == setOf("301", "302") }
    }

    @Test
    fun aRefreshAfterAFailedOneStillUpdatesTheBook() {
        // A failed catalog refresh leaves the screen listening, so a later refresh still brings the book's new name.
        signIn(0)
        val a = openCatalog(1)
        whileServerDown {
            a.pull()
            await { !a.swipeRefresh.isRefreshing }
            idle(1000)
        }
        val book = StandInServer.state.books.first { (it["id"] as Number).toInt() == 1 }
        val name = book["name"]
        book["name"] = "The Lantern Road, revised"
        try {
            a.pull()
            await { a.currentBook.name == "The Lantern Road, revised" }
        } finally {
            // The refresh cached the book under its new name; its own name goes back there too.
            book["name"] = name
            a.pull()
            idle(1000)
        }
    }
}
