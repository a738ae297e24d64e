/*
 * Opens the activity centre as user 1 and checks its paged list against the StandInServer's seed.
 * The tests cover the first page and the next, what tapping an underway or an ended row does, a
 * pull to refresh, and a retry after a failed load-more. Rows are located by title in the
 * adapter's data, so the tests depend on those seeded titles.
 */
package com.dalnetec.chk.app.ui.actcenter

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.SignedInScreenTest
import model.ActCenterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The activity centre: its pages of activities, opening one, and pulling to refresh. */
@RunWith(RobolectricTestRunner::class)
class ActCenterScreensTest : SignedInScreenTest() {

    /**
     * A getter, so each use reads the adapter of whatever activity open() last built.
     */
    private val adapter get() = list(R.id.act_center_list_view).adapter as ActCenterAdapter

    /**
     * The row is looked up by the title's index in the adapter data, which assumes the list
     * position equals that index.
     */
    private fun rowOf(title: String) =
        list(R.id.act_center_list_view).rowAt(adapter.data.indexOfFirst { (it as ActCenterItem).title == title })

    private fun openCentre() {
        signIn(1)
        // As the Me tab's activity centre entry (ActCenterClickHandler) sends it.
        open(ActCenterActivity::class.java)
        waitFor { adapter.data.isNotEmpty() }
    }

    @Test
    fun activitiesPageAndOneUnderwayOpensItsLink() {
        openCentre()
        // The first page holds 10 activities; scrolling to the end loads 4 more, giving 14 in all.
        assertEquals(10, adapter.data.size)
        scrollToEnd(list(R.id.act_center_list_view))
        waitFor { adapter.data.size == 14 }
        val race = rowOf("Winter reading race")
        assertEquals(activity.getString(R.string.act_center_state_underway), race.findViewById<TextView>(R.id.act_progress).text.toString())
        assertEquals("Read Winter Court every day this month", race.findViewById<TextView>(R.id.act_desc).text.toString())
        tap(race)
        val link = next()
        assertEquals("elritix.intent.action.NAVIGATION", link.action)
        // Tapping an underway activity starts the app's navigation action with its link, here the
        // deep link to book 4.
        assertEquals("evbetor://navigation/book/4", link.dataString)
    }

    @Test
    fun anEndedActivityOpensNothing() {
        openCentre()
        val ended = rowOf("Autumn stories")
        assertEquals(activity.getString(R.string.act_center_state_end), ended.findViewById<TextView>(R.id.act_progress).text.toString())
        tap(ended)
        // Tapping an ended activity starts no screen; it only shows the end hint as a toast.
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.act_center_state_end_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pullingReloadsTheFirstPage() {
        openCentre()
        // Renaming the first seeded activity on the server lets the wait tell a reloaded first
        // page from the rows already shown.
        StandInServer.state.seed["act_operations"].let { (it as List<*>).first() as MutableMap<String, Any?> }["title"] = "Check-in fortnight"
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.act_center_list_refresh)
        refresh.isRefreshing = true
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull would call it. isRefreshing is set first to match the state a
        // pull leaves.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (listener.apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { (adapter.data.first() as ActCenterItem).title == "Check-in fortnight" }
        // After the reload the list holds a single page of 10 again, so the refreshed rows
        // replaced the old ones instead of being added to them.
        assertEquals(10, adapter.data.size)
    }

    @Test
    fun aRetryAfterAFailedLoadMoreShowsEachActivityOnce() {
        // A failed load-more leaves no loading state behind, so the retried first page replaces the rows.
        openCentre()
        // The load-more fails while the server is down and shows the error state. The retry tap
        // comes after the block, and the distinct comparison fails if any title appears twice.
        whileServerDown {
            scrollToEnd(list(R.id.act_center_list_view))
            waitFor { activity.findViewById<View>(R.id.state_error_retry).isShown }
        }
        tap(activity.findViewById(R.id.state_error_retry))
        waitFor { !activity.findViewById<View>(R.id.state_loading_desc).isShown }
        idle()
        val titles = adapter.data.map { (it as ActCenterItem).title }
        assertEquals(titles.distinct(), titles)
    }
}
