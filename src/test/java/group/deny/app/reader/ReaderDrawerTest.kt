/*
 * Exercises the reader's drawer, reached from the controller's index button after a tap on the
 * page centre. The first test follows one path: the catalog opens chapter 102, the "more" menu
 * bookmarks it, the previous button goes to 101, the bookmark list returns to 102, and a long
 * press deletes the bookmark. After each step it waits on mPageView.current rather than only
 * settling, because chapters load asynchronously. The second test signs out first and checks that
 * paid chapters send a guest to LoginActivity, from both the catalog and the next button, while
 * the reader stays on chapter 102.
 */
package group.deny.app.reader

import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.AccountTestSupport
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The drawer: the catalog opens a chapter; bookmarks are added from the menu, opened, deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class ReaderDrawerTest : ReaderTestBase() {

    @Test
    fun theCatalogOpensAChapterAndABookmarkIsAddedOpenedAndDeleted() {
        val activity = open(1)
        tap(activity.mPageView, 160f, 280f)
        activity.findViewById<View>(R.id.reader_controller_index).performClick()
        settle(activity)
        assertTrue(activity.mReaderView.isDrawerOpen(GravityCompat.START))
        val index = activity.mIndexView
        // Book 1's catalog has four entries.
        assertEquals(4, index.adapter.count)
        // performItemClick needs a row view, a position and an id; row 1 is passed with id 102,
        // and the wait below confirms that chapter 102 opens.
        index.performItemClick(index.adapter.getView(1, null, index), 1, 102)
        waitFor { activity.mPageView.current.chapterId == 102 }

        activity.tapMenu(R.string.reader_menu_bookmark)
        // Both conditions are needed: the drawer's list gains the bookmark, and the page marks it,
        // at position 0 because the chapter was opened at its start.
        waitFor { activity.mBookmarkAdapter.data.size == 1 && activity.mPageView.current.bookmarkPositions == listOf(0) }
        activity.findViewById<View>(R.id.reader_controller_previous).performClick()
        waitFor { activity.mPageView.current.chapterId == 101 }

        // Page 1 of the drawer's pager holds the bookmark list; settling lets it lay out before
        // its first row is read.
        activity.mViewPager.currentItem = 1
        settle(activity)
        // Row 0 is the only bookmark, the one made in chapter 102, so clicking it from chapter 101
        // must return there.
        val item = activity.findViewById<RecyclerView>(R.id.reader_bookmark_list).rowAt(0)
        item.performClick()
        waitFor { activity.mPageView.current.chapterId == 102 }
        // A long press asks for confirmation in a dialog; pressing its confirm button deletes the
        // bookmark, and the page's positions then become empty.
        item.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        waitFor { activity.mPageView.current.bookmarkPositions.isEmpty() }
    }

    @Test
    fun aGuestIsSentToLoginFromAPaidChapterInTheCatalogAndTheNextButton() {
        // Signing out before the reader starts makes the whole test run as a guest.
        AccountTestSupport.signOut()
        // Chapter 102 opens for a guest, which gives the catalog and the next button a place to
        // start from.
        val activity = show(sent { ReaderActivity.start(it, 1, 102, "", "catalog") })
        tap(activity.mPageView, 160f, 280f)
        activity.findViewById<View>(R.id.reader_controller_index).performClick()
        settle(activity)
        val index = activity.mIndexView
        // Row 2 with id 103 is a paid chapter, which a guest may not open.
        index.performItemClick(index.adapter.getView(2, null, index), 2, 103)
        // Robolectric removes an intent from its queue when nextStartedActivity reads it, so the
        // second check below sees only the launch made by the next button.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        settle(activity)
        activity.findViewById<View>(R.id.reader_controller_next).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Neither refusal moved the reader off chapter 102.
        assertEquals(102, activity.mPageView.current.chapterId)
    }
}
