/*
 * Exercises CommentActivity opened with an Int book_id. openComments starts it and waits for the
 * recommended page's first comments; page() goes through the single CommentFragment's child
 * fragments to the CommentListFragment whose type argument matches; latest() reads the book's
 * comments straight from CommentDataRepository to confirm what reached the store. signIn sets the
 * account before each screen opens, so a test can open one screen as a guest and the next as a
 * user. The tests cover the header and paging of both lists, likes by a guest and by a user
 * including two quick taps, signing in from the hint and posting, and the end page's editor.
 */
package com.dalnetec.chk.app.ui.comment

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.BookScreenTest
import com.dalnetec.chk.app.ui.bookdetail.CommentDialog
import com.dalnetec.chk.app.view.CommonHintDialog
import com.elritix.data.comment.CommentDataRepository
import com.evbetor.app.injection.StoreProvider
import entity.Comment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The comments screen as the detail page's comment menu opens it (an Int book_id). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class CommentActivityTest : BookScreenTest() {

    /**
     * A getter, so each use builds a new repository over the same comment store.
     */
    private val repository get() = CommentDataRepository(StoreProvider.commentStore)

    private fun openComments(bookId: Int): CommentActivity {
        val a = open(CommentActivity::class.java, Intent(context, CommentActivity::class.java).putExtra("book_id", bookId))
        // Polls only the recommended page; the latest page is awaited separately when a test
        // switches to it.
        await { page(a, 0).comments.isNotEmpty() }
        return a
    }

    /** The list of the page of [type] (0 recommended, 1 latest). */
    private fun page(a: CommentActivity, type: Int): RecyclerView = a.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<CommentListFragment>().single { it.requireArguments().getInt("type") == type }
        .requireView().findViewById(R.id.comment_list_view)

    /**
     * The adapter's own data list, so its Comment objects are the ones the screen changes in
     * place.
     */
    private val RecyclerView.comments get() = (adapter as CommentListAdapter).data

    /**
     * value() waits for the answer, so the result shows the store's state at that moment.
     */
    private fun latest(bookId: Int): List<Comment> = repository.listLatestComments(bookId, 0, 50, 1, null).value()

    @Test
    fun headerAndBothListsWithPaging() {
        signIn(1)
        // Sixteen comments are posted as user 1 before the screen opens.
        repeat(16) { repository.postComment(0, "Note $it on the garden", 3, null).value() }
        val a = openComments(3)
        val header = a.findViewById<View>(R.id.backdrop)
        await { texts(header).contains("Clockwork Garden") }
        // The recommended list shows 15 of them, so the 16th is left for the next page.
        assertEquals(15, page(a, 0).comments.size)

        // Switching to the latest tab also retitles the section header.
        a.findViewById<View>(R.id.comment_frag_radio_latest).performClick()
        idle()
        assertEquals(a.getString(R.string.comment_tab_latest), (a.findViewById<android.widget.TextView>(R.id.comment_type_title)).text)
        val latest = page(a, 1)
        await { latest.comments.size == 15 }
        // Scrolled to its end, the list asks for the next page.
        latest.scrollToPosition(latest.adapter!!.itemCount - 1)
        // The second page adds the one remaining comment, 15 + 1 = 16.
        await { latest.comments.size == 16 }
        // Compared as sets, so only which comments loaded is checked, not their order.
        assertEquals((0 until 16).map { "Note $it on the garden" }.toSet(), latest.comments.map { it.content }.toSet())
    }

    @Test
    fun aLikeIsSentToTheServerAndAGuestIsAskedToSignIn() {
        signIn(0)
        val guest = openComments(4)
        // Looks up row 0 each time it is called rather than keeping a view.
        val first = { a: CommentActivity -> page(a, 0).rowAt(0) }
        tap(first(guest).findViewById(R.id.comment_item_like))
        idle()
        // A guest's like shows the sign-in hint, found by its class name tag, instead of sending
        // anything.
        assertTrue(guest.supportFragmentManager.findFragmentByTag(CommonHintDialog::class.java.name) != null)

        signIn(1)
        val a = openComments(4)
        val comment = page(a, 0).comments.first()
        val likes = comment.likeCount
        tap(first(a).findViewById(R.id.comment_item_like))
        // The same Comment object from the adapter is awaited, so the like must update it in
        // place.
        await { comment.liked == 1 }
        assertEquals(likes + 1, comment.likeCount)
        assertEquals((likes + 1).toString(), (first(a).findViewById<android.widget.TextView>(R.id.comment_item_like)).text.toString())
        // Confirms the like reached the store, not only the screen.
        await { latest(4).single { it.id == comment.id }.liked == 1 }
    }

    @Test
    fun twoQuickTapsOnALikeCountOneLike() {
        // A second tap on the like within the 400 ms throttle, before the first one's answer, sends and counts nothing.
        signIn(16)
        val a = openComments(4)
        val comment = page(a, 0).comments.first()
        val likes = comment.likeCount
        // Both taps are sent 20 ms apart in real time, before the first like's answer.
        doubleTap(page(a, 0).rowAt(0).findViewById(R.id.comment_item_like))
        await { comment.liked == 1 }
        // A second of extra idle time lets any second request finish before the count is checked,
        // so a counted second tap would show here.
        idle(1000)
        assertEquals(likes + 1, comment.likeCount)
        assertEquals((likes + 1).toString(), (page(a, 0).rowAt(0).findViewById<android.widget.TextView>(R.id.comment_item_like)).text.toString())
    }

    /**
     * Two finger taps on [view], the second 20 ms after the first and before the screen handles
     * anything else; 310 ms apart in the events' own times, so that the list takes them as two
     * taps, not as one double tap.
     */
    private fun doubleTap(view: View) {
        val root = view.rootView
        // Taps the view's centre, computed from its position in the window.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Downs at t and t + 360 with each up 50 ms after its down, so the first up at t + 50 and
        // the second down are 310 ms apart.
        for (down in listOf(t, t + 360)) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
            // Real time passes between the taps with no idle, so the screen handles nothing else
            // in between.
            Thread.sleep(20)
        }
        idle(500)
    }

    @Test
    fun aGuestSignsInFromTheHintThenWritesAndPostsAComment() {
        signIn(0)
        val guest = openComments(4)
        // A guest tapping the write button gets the sign-in hint dialog first.
        guest.findViewById<View>(R.id.comment_list_issue).performClick()
        idle()
        val hint = guest.supportFragmentManager.findFragmentByTag(CommonHintDialog::class.java.name) as CommonHintDialog
        // Each provider shows once and no spinner turns until one is tapped; Google's takes its label's place.
        assertEquals(listOf(context.getString(R.string.account_center_other_login), "Facebook", "Google"), texts(hint.requireView()))
        assertEquals(View.GONE, hint.googleProgress!!.visibility)
        hint.googleGroup!!.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(hint.googleProgress!!.visibility, hint.googleButton!!.visibility))
        // Done when the hint has closed and the store reports user 1.
        await { !hint.isAdded && store.userId == 1 }

        // Signed in now, the same button opens the comment editor.
        guest.findViewById<View>(R.id.comment_list_issue).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as CommentDialog
        // The submit button stays disabled until the input holds text.
        assertFalse(dialog.commentEditSubmit.isEnabled)
        dialog.commentEditInput.setText("The queen finally smiles")
        idle()
        assertTrue(dialog.commentEditSubmit.isEnabled)
        dialog.commentEditSubmit.performClick()
        // The editor closes once the post succeeds; the store is then checked for the text.
        await { !dialog.isShowing }
        assertTrue(latest(4).any { it.content == "The queen finally smiles" })
    }

    @Test
    fun theEndPageOpensTheEditorForItsBook() {
        signIn(1)
        val intent = Intent(context, com.dalnetec.chk.app.ui.reader.endpage.EndPageActivity::class.java).putExtra("book_id", 5)
        val end = open(com.dalnetec.chk.app.ui.reader.endpage.EndPageActivity::class.java, intent)
        // Half a second of idle time lets the end page finish setting up before its comment button
        // is tapped.
        idle(500)
        end.findViewById<View>(R.id.end_page_comment).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as CommentDialog
        // The editor carries the end page's book_id, 5.
        assertEquals(5, dialog.bookId)
        dialog.commentEditInput.setText("A quiet ending")
        idle()
        dialog.commentEditSubmit.performClick()
        await { !dialog.isShowing }
        assertTrue(latest(5).any { it.content == "A quiet ending" })
    }
}
