/*
 * Drives help and feedback: the help page and its buttons, submitting feedback with a type and a
 * picture, the user's paged feedback list, and a picture's preview. Activities are built directly
 * with open. Started intents are read from their shadows, and picker results are fed back with
 * receiveResult. Rows appear in a RecyclerView only after measure and layout, which rowWith and
 * the grid steps do by hand.
 */
package com.dalnetec.chk.app.ui.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.common.ExternalWebFragment
import com.dalnetec.chk.app.ui.setting.feedback.detail.FeedBackDetailActivity
import com.dalnetec.chk.app.ui.setting.feedback.preview.PreviewActivity
import com.dalnetec.chk.app.ui.setting.feedback.submit.FeedBackImageItem
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackActivity
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackActivity
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackFragment
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File

/** Help and feedback, opened as the Me tab's feedback entry does (Intent(context, FeedbackActivity)). */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest : StoreTest() {

    /**
     * Builds, sets up and returns the activity. By default the intent is an explicit one for the
     * given class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)) =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Each attempt measures and lays the list out at its current size, so rows for newly arrived
     * data are bound. It then looks for a child whose texts include the given text, and retries
     * until one is found, which is returned.
     */
    private fun RecyclerView.rowWith(text: String): View {
        var row: View? = null
        waitFor {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { v -> texts(v).any { it == text } }
            row != null
        }
        return row!!
    }

    @Test
    fun theHelpCentreShowsItsPageAndItsButtonsOpenTheFeedbackScreens() {
        signIn(1)
        val activity = open(FeedbackActivity::class.java) as FragmentActivity
        // The help screen holds exactly one fragment, a web fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as ExternalWebFragment
        val web = fragment.requireView().findViewById<WebView>(R.id.web_view)
        // The web view must have loaded the help centre page.
        assertEquals("https://help.example/v1/h5/common/helpCenter.html", shadowOf(web).lastLoadedUrl)
        // The web fragment's top panel is hidden on this screen.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.appsflyer.R.id.topPanel).visibility)
        // Each button must lead to its feedback screen through follow, from the base class.
        activity.findViewById<View>(R.id.feedback_action_mine).performClick()
        follow(activity, UserFeedBackActivity::class.java)
        activity.findViewById<View>(R.id.feedback_action).performClick()
        follow(activity, SubmitFeedBackActivity::class.java)
    }

    @Test
    fun submittedFeedbackWithTypeAndImageShowsInMyListAndItsDetail() {
        signIn(1)
        val submit = open(SubmitFeedBackActivity::class.java)
        val fragment = (submit as FragmentActivity).supportFragmentManager.fragments.single() as SubmitFeedBackFragment
        // nanoTime makes the text unique, so rowWith finds this submission and not an older one in
        // the shared state.
        val content = "Chapter 2 repeats, sent at ${System.nanoTime()}"
        submit.findViewById<EditText>(R.id.feed_back_edit_input).setText(content)
        val types = submit.findViewById<android.view.ViewGroup>(R.id.type_grid_group)
        // The second type in the grid sets feedType to 2.
        types.getChildAt(1).performClick()
        assertEquals(2, fragment.feedType)

        // The add entry opens the system's picker; the picked picture joins the list.
        val grid = submit.findViewById<RecyclerView>(R.id.img_grid)
        // Measured without limits, then laid out at 1080 by 400, so the add entry exists as child
        // 0.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        tap(grid.getChildAt(0))
        val pick = shadowOf(submit).nextStartedActivity
        // Newer platforms use the photo picker action, older ones ACTION_PICK; either is accepted.
        assertTrue(pick.action == MediaStore.ACTION_PICK_IMAGES || pick.action == Intent.ACTION_PICK)
        val picture = File(context.cacheDir, "feedback.png").apply {
            // Copies a PNG from the app's resources into the cache, so the picked URI points to a
            // real file.
            writeBytes(File("src/main/res/drawable/ic_feed_back_add.png").readBytes())
        }
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(1, fragment.adapter.data.count { it is FeedBackImageItem })
        // One picture added, out of a limit of four.
        assertEquals("1/4", submit.findViewById<TextView>(R.id.img_grid_count).text.toString())

        submit.findViewById<View>(R.id.feed_back_submit).performClick()
        // A successful submit finishes the activity.
        waitFor { submit.isFinishing }

        val list = open(UserFeedBackActivity::class.java)
        // A fresh list must show the new feedback by its text, and its detail the same text.
        val row = list.findViewById<RecyclerView>(R.id.user_feed_list).rowWith(content)
        tap(row)
        val detail = follow(list, FeedBackDetailActivity::class.java)
        detail.findViewById<RecyclerView>(R.id.feed_detail_list).rowWith(content)
    }

    @Test
    fun myFeedbackListAddsItsNextPageAtTheEnd() {
        signIn(2)
        with(StandInServer.state) {
            // Sixteen feeds for user 2, ids 900 to 915, one more than a page of 15.
            repeat(16) { user(2)!!.objList("feeds").add(mutableMapOf("id" to 900 + it, "content" to "Feedback $it", "details" to mutableListOf<Any?>())) }
        }
        val activity = open(UserFeedBackActivity::class.java) as FragmentActivity
        val fragment = activity.supportFragmentManager.fragments.single() as UserFeedBackFragment
        waitFor { fragment.adapter.data.size == 15 }
        val list = activity.findViewById<RecyclerView>(R.id.user_feed_list)
        // Scrolling to the last row loads the second page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { fragment.adapter.data.size == 16 }
        // Sixteen distinct ids: the second page adds the one missing feed rather than repeating
        // rows.
        assertEquals(16, fragment.adapter.data.map { it.id }.distinct().size)
    }

    @Test
    fun anAttachedImageOpensItsPreview() {
        val submit = open(SubmitFeedBackActivity::class.java)
        // Only this file's URI is handed to the screen; the file itself is never written.
        val picture = Uri.fromFile(File(context.cacheDir, "preview.png"))
        val grid = submit.findViewById<RecyclerView>(R.id.img_grid)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        tap(grid.getChildAt(0))
        shadowOf(submit).receiveResult(shadowOf(submit).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picture))
        // Laid out again so the picked image's row is bound; child 0 is then the image, not the
        // add entry.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        tap(grid.getChildAt(0))
        val preview = shadowOf(submit).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        // The preview gets the picture's URI string as a one-element list.
        assertEquals(arrayListOf(picture.toString()), preview.getStringArrayListExtra("urls"))
        // Builds the preview from that intent to check that it sets up.
        open(PreviewActivity::class.java, preview)
    }
}
