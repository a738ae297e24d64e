/*
 * Reads to the end of a book and then drives the end page. The reader's last tap starts the end
 * page through an intent, which the test replays into a freshly built EndPageActivity. Its buttons
 * are then clicked in turn: change the recommendation, praise, comment, add to shelf, go to the
 * store and back. Each click is checked through the toast, the latest dialog or the next started
 * activity.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.CommentDialog
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.ReaderTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The end page, reached by turning past the last chapter of a book. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class EndPageActivityTest : ReaderTestBase() {

    @Test
    fun afterTheLastChapterTheEndPageRecommendsPraisesCommentsAndOpensBooks() {
        signIn()
        // Opens the reader for book 3, Clockwork Garden, with the arguments shown.
        val reader = show(sent { ReaderActivity.start(it, 3, 302, "Clockwork Garden", "catalog") })
        // At mdpi a dp is one pixel, so x 310 on a 320-pixel-wide page view lands near its right
        // edge. The test relies on this tap starting the end page.
        tap(reader.mPageView, 310f, 450f)
        val intent = shadowOf(reader).nextStartedActivity
        assertEquals(EndPageActivity::class.java.name, intent.component?.className)

        // Robolectric only records the started intent, so the end page is built from it here.
        val activity = Robolectric.buildActivity(EndPageActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.end_page_book_name)
        // A timeout is rethrown with the toolbar title, the book name and the latest toast, to
        // show what loaded instead.
        runCatching { waitFor { activity.findViewById<Toolbar>(R.id.end_page_toolbar).title == "Clockwork Garden" && name.text.isNotEmpty() } }
            .onFailure { throw AssertionError("${activity.findViewById<Toolbar>(R.id.end_page_toolbar).title} ${name.text} ${ShadowToast.getTextOfLatestToast()}") }
        val first = name.text.toString()
        // Change must show a different recommended book, so the name has to move away from the
        // first one.
        activity.findViewById<View>(R.id.end_page_change).performClick()
        waitFor { name.text.isNotEmpty() && name.text.toString() != first }

        activity.findViewById<View>(R.id.end_page_prise).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        activity.findViewById<View>(R.id.end_page_comment).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CommentDialog)
        // Closed so that the clicks below reach the activity, not the dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // Add to shelf opens the reader on the recommended book, which is the activity's
        // currentBook and never book 3.
        activity.findViewById<View>(R.id.end_page_add_shelf).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(ReaderActivity::class.java.name, it.component?.className)
            assertEquals(activity.currentBook!!.id, it.getIntExtra("book_id", 0))
            assertNotEquals(3, it.getIntExtra("book_id", 0))
        }
        // The store button asks for the home page's recommend tab by action and extra, not by
        // class.
        activity.findViewById<View>(R.id.end_page_to_store).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals("open.page.HOME", it.action)
            assertEquals("recommend", it.getStringExtra("tab"))
        }
        // The toolbar's back arrow.
        val toolbar = activity.findViewById<Toolbar>(R.id.end_page_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        // The back arrow is the toolbar's only ImageButton child, and clicking it finishes the
        // screen.
        assertTrue(activity.isFinishing)
    }
}
