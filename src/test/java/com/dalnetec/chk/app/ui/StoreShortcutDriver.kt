package com.dalnetec.chk.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookstore.BookStoreFragment
import com.dalnetec.chk.app.ui.bookstore.HomeStoreFragment
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Drives the screens the store's shortcuts lead to as a user does: opens the main screen's store
 * tab, taps a shortcut, follows each started activity as the manifest routes its intent, and taps
 * views through the window.
 */
object StoreShortcutDriver {

    fun idle(millis: Long = 100) = StoreTest.idle(millis)

    fun await(done: () -> Boolean) = StoreTest.waitFor(done)

    /** The main screen on its store tab, with the store page of [section] loaded. */
    fun store(section: Int = 1): MainActivity {
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("recommend") as HomeStoreFragment
        val pager = home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.recommend_pager)
        pager.currentItem = section - 1
        await { page(home, section).mRecommendAdapter.adaptersCount > 3 }
        return activity
    }

    private fun page(home: HomeStoreFragment, section: Int) =
        home.childFragmentManager.fragments.filterIsInstance<BookStoreFragment>().single { it.section == section }

    /** Taps the store's shortcut named [name] and returns the intent it starts. */
    fun shortcut(store: MainActivity, name: String): Intent {
        val home = store.supportFragmentManager.findFragmentByTag("recommend") as HomeStoreFragment
        val pager = home.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.recommend_pager)
        val list = page(home, pager.currentItem + 1).requireView().findViewById<RecyclerView>(R.id.book_store_recommends)
        await { list.isShown && find(list, name) != null }
        tap(find(list, name)!!)
        return shadowOf(store).nextStartedActivity
    }

    /** Opens the activity that [intent] reaches, as the manifest routes it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val name = intent.component?.className
            ?: StoreTest.context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertTrue("nothing opens $intent", name != null)
        return Robolectric.buildActivity(Class.forName(name!!) as Class<T>, intent).setup().get()
    }

    fun assertOpens(type: Class<out Activity>, intent: Intent) {
        assertEquals(type.name, intent.component?.className ?: StoreTest.context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
    }

    fun texts(view: View): List<String> = StoreTest.texts(view)

    /** The shown view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** A finger's tap on [view] once its window is drawn (till then the store's section pager takes the touch for itself). */
    fun tap(view: View) {
        StoreTest.frame(view)
        StoreTest.tap(view)
    }

    /**
     * A finger's drag down [refresh]'s list [from] its middle, then what the spinner does once
     * its view animation ends (which Robolectric doesn't run): it calls its refresh listener.
     */
    fun pull(refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout, from: View) {
        StoreTest.frame(from)
        val at = IntArray(2).also { from.getLocationInWindow(it) }
        val x = at[0] + from.width / 2f
        var y = at[1] + from.height / 4f
        val t = SystemClock.uptimeMillis()
        val root = from.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(20) {
            y += 20f
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertTrue(refresh.isRefreshing)
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (listener.apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Taps the shown view under [root] whose text is [text]. */
    fun tap(root: View, text: String) = tap(find(root, text) ?: throw AssertionError("no $text in ${texts(root)}"))
}
