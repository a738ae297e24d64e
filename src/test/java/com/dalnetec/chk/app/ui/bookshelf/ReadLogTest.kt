package com.dalnetec.chk.app.ui.bookshelf

import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.bookshelf.readlog.ReadLogDialog
import com.elritix.data.BookDataRepository
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The History page of the Library tab: the books the signed-in reader read. */
@RunWith(RobolectricTestRunner::class)
class ReadLogTest : BookshelfTestBase() {

    /** Ivy (16) signs in; her read books come down as the history pull after sign-in brings them. */
    private fun historyPage(): AbsSelectFragment {
        signIn(uid = 16)
        // get() blocks until the pull finishes, so user 16's history is already in the store when
        // the library opens.
        BookDataRepository(store).pullCloudHistory(1, "", "").get()
        cache(4, 5)
        return openHistoryTab(openLibrary())
    }

    @Test
    fun aTapOnAHistoryRowOpensTheBookInTheReader() {
        val history = historyPage()
        // The page fills asynchronously, so the test waits for book 4 before asking for its row;
        // row would otherwise look up position -1.
        until { 4 in ids(history) }
        tap(row(history, 4))
        assertEquals(4, assertOpens(ReaderActivity::class.java.name).getIntExtra("book_id", 0))
    }

    @Test
    fun aLongPressOnAHistoryRowOpensItsSheet() {
        val history = historyPage()
        until { 4 in ids(history) }
        longPress(row(history, 4))
        (ShadowDialog.getLatestDialog() as ReadLogDialog).detailButton.performClick()
        assertEquals("4", assertOpens(BookDetailActivity::class.java.name).getStringExtra("book_id"))
    }

    @Test
    fun theSheetsDeleteTakesTheBookOutOfHistory() {
        val history = historyPage()
        until { 5 in ids(history) }
        longPress(row(history, 5))
        (ShadowDialog.getLatestDialog() as ReadLogDialog).deleteButton.performClick()
        until { 5 !in ids(history) }
        assertEquals("Removed from history: Quiet Detective", ShadowToast.getTextOfLatestToast())
        val server = StandInServer.state
        until { server.history(server.user(16)!!).none { it["book_id"] == 5 } }
    }
}
