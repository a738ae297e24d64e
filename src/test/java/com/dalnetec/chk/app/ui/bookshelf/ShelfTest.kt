package com.dalnetec.chk.app.ui.bookshelf

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfBookDialog
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The Library tab and its Shelf page, from the home link and a tap on the bar. */
@RunWith(RobolectricTestRunner::class)
class ShelfTest : BookshelfTestBase() {

    /**
     * The store's count is set to 0 before the library opens; tests that call this make no signIn
     * call.
     */
    private fun guest() {
        store.count = 0
    }

    @Test
    fun libraryTabHasShelfAndHistoryPagesAndItsSearchIconOpensSearch() {
        guest()
        val library = openLibrary()
        val view = library.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.shelf_tab)
        // Each tab uses a custom view, so its title is read from that view's tab_text rather than
        // from the tab itself.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() }
        assertEquals(listOf("Shelf", "History"), titles)
        // No select-mode controls before select mode is on.
        assertEquals(View.GONE, library.getFragmentAt(0).mSelectGroup.visibility)
        openHistoryTab(library)
        assertEquals(1, view.findViewById<ViewPager>(R.id.bookshelf_shelf_viewpager).currentItem)
        tap(view.findViewById(R.id.shelf_search_wrap))
        assertOpens(SearchActivity::class.java.name)
    }

    @Test
    fun signedInShelfShowsTheServersBooksBeforeRecommendedOnesAndOpensOneInTheReader() {
        // Iris (120), whose cloud shelf no other test changes.
        signIn(uid = 120)
        val shelf = openLibrary().getFragmentAt(0) as ShelfFragment
        // The test waits for both book 2 and a recommended entry, because the order check below
        // uses indexOfFirst, which gives -1 for an entry not loaded yet.
        until { 2 in ids(shelf) && shelf.mAdapter.data.any { it.shelfInfo.isRecommend } }
        val own = shelf.mAdapter.data.indexOfFirst { it.bookItem.id == 2 }
        assertFalse(shelf.mAdapter.data[own].shelfInfo.isRecommend)
        // The user's own book must come before the first recommended entry, for example at index 0
        // while recommended entries start at index 1.
        assertTrue(own < shelf.mAdapter.data.indexOfFirst { it.shelfInfo.isRecommend })
        tap(row(shelf, 2))
        assertEquals(2, assertOpens(ReaderActivity::class.java.name).getIntExtra("book_id", 0))
    }

    @Test
    fun longPressSheetOpensDetailAndCatalogAndRemovesTheBook() {
        guest()
        // Book 1 is shelved alongside book 3 only to show, at the end, that the delete takes out
        // just the long-pressed book.
        shelve(1, 3)
        val shelf = openLibrary().getFragmentAt(0) as ShelfFragment
        until { ids(shelf).containsAll(listOf(1, 3)) }
        longPress(row(shelf, 3))
        var sheet = ShadowDialog.getLatestDialog() as ShelfBookDialog
        assertEquals("Clockwork Garden", sheet.nameView.text.toString())
        sheet.detailButton.performClick()
        assertEquals("3", assertOpens(BookDetailActivity::class.java.name).getStringExtra("book_id"))
        // Each button is tried on a sheet opened by a new long press, and the latest dialog is
        // read again each time.
        longPress(row(shelf, 3))
        sheet = ShadowDialog.getLatestDialog() as ShelfBookDialog
        sheet.indexButton.performClick()
        assertEquals(3, assertOpens(BookIndexActivity::class.java.name).getIntExtra("book_id", 0))
        longPress(row(shelf, 3))
        (ShadowDialog.getLatestDialog() as ShelfBookDialog).deleteButton.performClick()
        until { 3 !in ids(shelf) }
        assertEquals("Removed from library: Clockwork Garden", ShadowToast.getTextOfLatestToast())
        assertTrue(1 in ids(shelf))
    }

    @Test
    fun dislikingARecommendedEntryDropsItAndTellsTheServer() {
        signIn(uid = 16)
        val shelf = openLibrary().getFragmentAt(0) as ShelfFragment
        until { shelf.mAdapter.data.any { it.shelfInfo.isRecommend } }
        // The last recommended entry is taken, so its row is one the server supplies rather than
        // one of the user's own books.
        val entry = shelf.mAdapter.data.last { it.shelfInfo.isRecommend }.bookItem.id
        longPress(row(shelf, entry))
        val sheet = ShadowDialog.getLatestDialog() as ShelfBookDialog
        // On a recommended entry, the sheet's delete button reads "Not interested" and acts as a
        // dislike.
        assertEquals("Not interested", sheet.deleteButton.text.toString())
        sheet.deleteButton.performClick()
        idle()
        assertFalse(entry in ids(shelf))
        // The as? cast and orEmpty treat a missing unliked list as empty, so until keeps polling
        // instead of throwing.
        until { entry in (StandInServer.state.user(16)!!["unliked"] as? List<*>).orEmpty() }
    }

    @Test
    fun bannerShowsTheShelfOperationAndOpensItsLink() {
        guest()
        val shelf = openLibrary().getFragmentAt(0) as ShelfFragment
        until { shelf.mActOperationView.visibility == View.VISIBLE && shelf.mActOperationView.recyclerView.childCount > 0 }
        tap(shelf.mActOperationView.recyclerView.getChildAt(0))
        // The banner's intent may carry no component; assertOpens then resolves it through the
        // package manager, and its data path names book 4.
        assertEquals("/book/4", assertOpens(BookDetailActivity::class.java.name).data?.path)
    }

    @Test
    fun selectModeTogglesARowSelectsAllAndDeletesTheSelectedBooks() {
        guest()
        shelve(1, 5)
        val library = openLibrary()
        val shelf = library.getFragmentAt(0) as ShelfFragment
        until { ids(shelf).containsAll(listOf(1, 5)) }
        // The settings group turns on select mode: the select controls show, the bottom bar hides
        // and the editor reads "Cancel".
        tap(library.requireView().findViewById(R.id.chk_shelf_setting_group))
        assertEquals(View.VISIBLE, shelf.mSelectGroup.visibility)
        assertEquals(View.GONE, activity.bottomNavigationBar.visibility)
        assertEquals("Cancel", library.mEditor.text.toString())
        // In select mode a row tap selects the book instead of opening the reader.
        tap(row(shelf, 5))
        assertEquals(setOf(5), shelf.mAdapter.selectedIds.toSet())
        assertFalse(shelf.mSelectAll.isChecked)
        tap(shelf.mSelectAllGroup)
        assertTrue(shelf.mSelectAll.isChecked)
        assertEquals(ids(shelf).toSet(), shelf.mAdapter.selectedIds.toSet())
        tap(shelf.mDelete)
        // After the delete only recommended entries are left, and select mode ends, bringing the
        // bottom bar back.
        until { shelf.mAdapter.data.none { !it.shelfInfo.isRecommend } }
        assertEquals(View.GONE, shelf.mSelectGroup.visibility)
        assertEquals(View.VISIBLE, activity.bottomNavigationBar.visibility)
    }

    @Test
    fun listModeSwitchesThePageBetweenListAndGridRows() {
        guest()
        shelve(4)
        val library = openLibrary()
        val shelf = library.getFragmentAt(0)
        until { 4 in ids(shelf) }
        val mode = library.requireView().findViewById<View>(R.id.shelf_list_mode_wrap)
        tap(mode)
        assertTrue(library.listMode.isChecked)
        // assertSame checks that the page switches between its two kept layout managers rather
        // than creating new ones.
        assertSame(shelf.mListManager, shelf.mRecyclerView.layoutManager)
        assertEquals(View.VISIBLE, row(shelf, 4).findViewById<View>(R.id.item_shelf_status).visibility)
        tap(mode)
        assertSame(shelf.mGridManager, shelf.mRecyclerView.layoutManager)
    }

    @Test
    fun anEmptyPageRefusesSelectModeAndListMode() {
        guest()
        val library = openLibrary()
        // A guest with nothing read has an empty History page.
        val history = openHistoryTab(library)
        assertTrue(history.mAdapter.data.isEmpty())
        tap(library.requireView().findViewById(R.id.chk_shelf_setting_group))
        // On the empty page neither tap changes the editor or the list mode.
        assertFalse(library.mEditor.isChecked)
        assertEquals(View.GONE, history.mSelectGroup.visibility)
        tap(library.requireView().findViewById(R.id.shelf_list_mode_wrap))
        assertFalse(library.listMode.isChecked)
    }
}
