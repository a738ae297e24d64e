/*
 * Runs on a 320×160 screen, low enough that chapter 101 of book 1 takes at least two pages. It
 * checks page turns by taps, swipes, the controller buttons and the seek bar, as well as bookmarks
 * and opening at a given position. Touches go through tap and swipe in view coordinates: a tap at
 * x 310 goes forward, at x 10 goes back, and at x 160 opens the controller. Each gesture is
 * followed by settle, or by waitFor when it changes chapter, because a chapter loads
 * asynchronously.
 */
package group.deny.app.reader

import android.view.View
import android.widget.SeekBar
import com.dalnetec.chk.app.R
import group.deny.reader.model.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A screen low enough that chapter 1 of book 1 takes two pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h160dp-mdpi")
class ReaderPageTurnTest : ReaderTestBase() {

    @Test
    fun tapsAndSwipesTurnPagesAndGoOnToTheNextChapter() {
        val activity = open(1)
        val page = activity.mPageView
        // Guards the premise: with a single page, none of the turns below could be told apart.
        assertTrue(page.current.pages.size >= 2)
        tap(page, 310f, 80f)
        settle(activity)
        assertEquals(1, page.current.pageIndex)
        // A drag to the right, from 20 to 300, goes back one page; the drag below, from 300 to 20,
        // goes forward again.
        swipe(page, 20f, 300f)
        settle(activity)
        assertEquals(0, page.current.pageIndex)
        swipe(page, 300f, 20f)
        settle(activity)
        assertEquals(1, page.current.pageIndex)
        // Past the last page the next chapter opens at its start.
        repeat(page.current.pages.size - 1) { tap(page, 310f, 80f); settle(activity) }
        waitFor { page.current.chapterId == 102 }
        assertEquals(0, page.current.pageIndex)
        // Back before the first page, the previous chapter opens at its last page.
        tap(page, 10f, 80f)
        waitFor { page.current.chapterId == 101 }
        // Going back into a chapter opens it at index pages.size - 1, its last page.
        assertEquals(page.current.pages.size - 1, page.current.pageIndex)
    }

    @Test
    fun aBookmarkOnTheSecondPageMarksThatPageAndTheMenuRemovesIt() {
        val activity = open(1)
        val page = activity.mPageView
        tap(page, 310f, 80f)
        settle(activity)
        // currentPosition is where the second page starts in the chapter, so it must be above 0.
        val start = page.currentPosition.toInt()
        assertTrue(start > 0)
        activity.tapMenu(R.string.reader_menu_bookmark)
        // The bookmark is recorded at that page's start; the same menu entry pressed again removes
        // it, so the entry toggles.
        waitFor { page.current.bookmarkPositions == listOf(start) }
        activity.tapMenu(R.string.reader_menu_bookmark)
        waitFor { page.current.bookmarkPositions.isEmpty() }
    }

    @Test
    fun theLaunchHelperOpensTheChapterAtTheGivenPosition() {
        // Book 1 is opened once to learn where its second page starts; launch then opens chapter
        // 101 at that offset and must land on page 1.
        val second = (open(1).mPageView.current.pages[1] as Page.TextPage).startIndex
        val activity = show(sent { ReaderActivity.launch(it, 1, 101, second, "reader_end", null) })
        assertEquals(1, activity.mPageView.current.pageIndex)
    }

    @Test
    fun theControllerTurnsChaptersAndTheSeekBarPages() {
        val activity = open(1)
        val page = activity.mPageView
        // On this screen y 80 is the vertical middle, so the tap opens the controller instead of
        // turning the page.
        tap(page, 160f, 80f)
        settle(activity)
        assertEquals(View.VISIBLE, activity.mControllerView.visibility)
        activity.findViewById<View>(R.id.reader_controller_next).performClick()
        waitFor { page.current.chapterId == 102 }
        settle(activity)
        activity.findViewById<View>(R.id.reader_controller_previous).performClick()
        waitFor { page.current.chapterId == 101 }
        val bar = activity.findViewById<SeekBar>(R.id.reader_controller_progress)
        // The bar's maximum is the last page index, so progress counts pages from 0.
        assertEquals(page.current.pages.size - 1, bar.max)
        val listener = shadowOf(bar).onSeekBarChangeListener
        // The listener is called in the order a real drag produces, start, change, stop; the page
        // is checked only after stop.
        listener.onStartTrackingTouch(bar)
        listener.onProgressChanged(bar, 1, true)
        listener.onStopTrackingTouch(bar)
        assertEquals(1, page.current.pageIndex)
    }
}
