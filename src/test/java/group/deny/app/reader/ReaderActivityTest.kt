package group.deny.app.reader

import android.os.Looper
import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.reader.dialog.ReaderProgressDialog
import com.google.android.gms.measurement.internal.a0_2
import group.deny.reader.model.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.time.Duration

/** Opening a book: its chapter's decoded text laid out in lines as wide as the page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class ReaderActivityTest : ReaderTestBase() {

    @Test
    fun bookDetailOpensTheFirstChapterInLinesOfThePageWidth() {
        val activity = open(1, "The Lantern Road")
        val chapter = activity.mPageView.current
        assertEquals(101, chapter.chapterId)
        assertEquals("Ren took the lantern from the keeper's hands.\nIt was warm, and it hummed.", chapter.content)
        val lines = chapter.pages.flatMap { (it as Page.TextPage).lines }
        // Each line but a paragraph's last fills the page's width up to a word's end.
        lines.filter { !it.paragraphEnd }.forEach { line ->
            assertTrue(line.segments.joinToString("").endsWith(" "))
            assertTrue(line.width > chapter.contentWidth * 0.6f)
        }
        assertTrue(lines.first().segments.joinToString("").startsWith("Ren took the lantern from"))
        assertEquals(chapter.content.replace("\n", ""), lines.joinToString("") { it.segments.joinToString("") })
    }

    @Test
    fun historyOpensTheSavedChapterAndTheCatalogOffersTheCloudProgress() {
        signIn()
        val fromCatalog = show(sent { ReaderActivity.start(it, 3, 302, "Clockwork Garden", "catalog") })
        assertEquals(302, fromCatalog.mPageView.current.chapterId)
        waitFor { store.network.api.readLog(3).blockingGet().chapterId == 302 }
        // The history list opens the book with no chapter: the saved one.
        val fromHistory = show(sent { a0_2.m(ReaderActivity.launcher, it, 3, -1, null, "history", null, 72) })
        assertEquals(302, fromHistory.mPageView.current.chapterId)
        // Opened at another chapter, the reader offers the cloud progress and jumps to it.
        val atFirst = show(sent { ReaderActivity.start(it, 3, 301, "Clockwork Garden", "catalog") })
        assertEquals(301, atFirst.mPageView.current.chapterId)
        waitFor { atFirst.supportFragmentManager.findFragmentByTag("ReaderProgressFragment") != null }
        val prompt = atFirst.supportFragmentManager.findFragmentByTag("ReaderProgressFragment") as ReaderProgressDialog
        prompt.positiveButton.performClick()
        waitFor { atFirst.mPageView.current.chapterId == 302 }
    }

    @Test
    fun aBookTheServerDoesNotKnowShowsTheErrorScreen() {
        val activity = org.robolectric.Robolectric.buildActivity(ReaderActivity::class.java,
            sent { ReaderActivity.start(it, 999, source = "details") }).setup().get()
        waitFor { activity.findViewById<View>(R.id.state_error_desc)?.visibility == View.VISIBLE && ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun readingTimeIsReportedAndTheReadingTaskItFinishesShowsTheMissionToast() {
        // User 100 has read 590 of the 600 seconds that the reading task asks for.
        signIn(uid = 100)
        val activity = open(3)
        // A minute of reading, as the report timer measures it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        ReadingTimeTask(activity).run()
        waitFor { activity.mMissionToastView.visibility == View.VISIBLE }
        assertEquals("Task done: Read for 10 minutes", activity.mMissionText.text.toString())
    }

    @Test
    fun theReadingTimeIsReportedForTheChapterOnTheScreen() {
        // The chapter the reader shows is its current one, so the reading time names it.
        val activity = open(3)
        val shown = activity.mPageView.current.chapterId
        assertTrue(shown > 0)
        assertEquals(shown, activity.mCurrentChapterId)
        ReadingTimeTask(activity).run()
        assertEquals(shown, activity.mViewModelLazy.value.chapterId)
    }

    @Test
    fun aBookWhoseDetailsCannotBeReadShowsTheErrorScreenThoughItsCatalogAnswers() {
        // A failed load of the book itself ends the loading with the error screen.
        val books = StandInServer.state.books
        // Book 1 under a new id (no stored copy), with its tags in a form the app can't read.
        val unreadable = LinkedHashMap(books.first { (it["id"] as Number).toInt() == 1 }).apply { put("id", 9102); put("tags", "Magic") }
        books.add(unreadable)
        try {
            val activity = org.robolectric.Robolectric.buildActivity(ReaderActivity::class.java,
                sent { ReaderActivity.start(it, 9102, source = "details") }).setup().get()
            val status = activity.findViewById<View>(R.id.reader_status)
            // The error view is built with the screen; it is shown only in the error state.
            waitFor { status.findViewById<View>(R.id.state_error_desc).isShown }
        } finally {
            books.remove(unreadable)
        }
    }
}
