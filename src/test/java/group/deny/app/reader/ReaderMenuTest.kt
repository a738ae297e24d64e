/*
 * Covers the entries of the reader's "more" popup and the retry button on its error screen. The
 * menu helper opens the popup, clicks the one entry whose text matches a string resource, and
 * returns the next activity intent Robolectric recorded, so each call checks the screen that this
 * entry launched. The first test signs in, opens book 1 by name and works through the entries one
 * after another. The second starts book 998, whose load ends on the error screen, and presses
 * retry.
 */
package group.deny.app.reader

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.comment.CommentActivity
import com.dalnetec.chk.app.ui.common.ActWebActivity
import com.dalnetec.chk.app.ui.gift.RewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The reader's "more" menu and its error screen's retry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class ReaderMenuTest : ReaderTestBase() {

    /**
     * Pass settle = false when the entry opens a dialog fragment that the caller must attach
     * first; the result is null when the entry starts no activity.
     */
    private fun ReaderActivity.menu(label: Int, settle: Boolean = true): Intent? {
        findViewById<View>(R.id.reader_more).performClick()
        val list = mPopupView.popupWindow.contentView as LinearLayout
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == getString(label) }.performClick()
        if (settle) settle(this)
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun theMenuOpensCommentsReportDetailShareGiftAndAddsToTheShelf() {
        signIn()
        // The book name is passed so the share text can be checked for it.
        val activity = open(1, "The Lantern Road")
        // The centre tap shows the controller, which holds the "more" button.
        tap(activity.mPageView, 160f, 280f)
        activity.menu(R.string.reader_menu_comment)!!.let {
            assertEquals(CommentActivity::class.java.name, it.component?.className)
            // Comments receive book_id as an Int, while book detail below receives it as a String.
            assertEquals(1, it.getIntExtra("book_id", 0))
        }
        activity.menu(R.string.reader_menu_report)!!.let {
            assertEquals(ActWebActivity::class.java.name, it.component?.className)
            // The report page's address carries chapter 101 and book 1, the chapter that open
            // starts on.
            assertTrue(it.getStringExtra("url")!!.endsWith("chapter-error-add?chapter_id=101&book_id=1"))
        }
        activity.menu(R.string.book_detail)!!.let {
            assertEquals(BookDetailActivity::class.java.name, it.component?.className)
            assertEquals("1", it.getStringExtra("book_id"))
        }
        activity.menu(R.string.share)!!.let {
            // Share wraps the send intent in a chooser, so the text is read from the intent inside
            // EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val send = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The Lantern Road"))
        }
        // Gift opens RewardDialog as a fragment; pending transactions are run so the dialog can be
        // found by tag and dismissed before the next menu entry.
        activity.menu(R.string.reader_menu_gift, settle = false)
        activity.supportFragmentManager.executePendingTransactions()
        (activity.supportFragmentManager.findFragmentByTag("RewardDialog") as RewardDialog).dismissAllowingStateLoss()
        activity.supportFragmentManager.executePendingTransactions()
        activity.menu(R.string.add_to_bookshelf)
        // The toast comes at once, while the database write is checked afterwards.
        assertEquals(activity.getString(R.string.read_has_joined_shelf), ShadowToast.getTextOfLatestToast())
        // Room refuses the main thread: the library is read from another.
        waitFor { var added = false; Thread { added = db.libraryDao().getBook(store.userId, 1)?.favorite == true }.apply { start(); join() }; added }
    }

    @Test
    fun retryOnTheErrorScreenAsksAgain() {
        val activity = Robolectric.buildActivity(ReaderActivity::class.java,
            sent { ReaderActivity.start(it, 998, source = "details") }).setup().get()
        // This is a function rather than a value, so each check reads the view tree as it is at
        // that moment.
        val error = { activity.findViewById<View>(R.id.reader_status).findViewById<View>(R.id.state_error_retry) }
        waitFor { error()?.visibility == View.VISIBLE }
        // Toasts are cleared so the wait below can only be met by a toast from the retried
        // request.
        ShadowToast.reset()
        error()!!.performClick()
        // Checked straight after the click, before the looper runs, so retry shows the loading
        // state synchronously.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reader_status).findViewById<View>(R.id.state_loading_desc).visibility)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // When the retried request fails as well, the retry button is visible again.
        assertEquals(View.VISIBLE, error()!!.visibility)
    }
}
