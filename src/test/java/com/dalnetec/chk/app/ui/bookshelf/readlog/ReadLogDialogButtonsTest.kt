/*
 * Tests the read log's book dialog directly on a bare Activity, with no library around it. A Book
 * wrapping a BookItem with id 4 is shown. The test then checks that the detail button starts
 * BookDetailActivity with the id as a String, and that the delete button shows a toast naming the
 * book and closes the dialog.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import android.app.Activity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.elritix.data.StoreTest
import model.Book
import model.BookItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The read log's book dialog: its buttons map the tap to the book before acting on it. */
@RunWith(RobolectricTestRunner::class)
class ReadLogDialogButtonsTest : StoreTest() {

    @Test
    fun detailOpensTheBooksPageAndDeleteDropsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ReadLogDialog(activity, R.style.BottomDialog)
        val book = Book(bookItem = BookItem(id = 4, name = "Winter Court"))
        dialog.show(book)
        dialog.detailButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, next.component?.className)
        assertEquals("4", next.getStringExtra("book_id"))
        // The book is shown again so that the delete button acts on an open dialog holding this
        // book.
        dialog.show(book)
        dialog.deleteButton.performClick()
        // Only the end of the toast is checked, which must be the book's name.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Winter Court"))
        assertFalse(dialog.isShowing)
    }
}
