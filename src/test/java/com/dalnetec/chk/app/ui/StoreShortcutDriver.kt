package com.dalnetec.chk.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookstore.BookStoreFragment
import com.dalnetec.chk.app.ui.bookstore.HomeStoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the screens the store's shortcuts lead to as a user does: opens the main screen's store
 * tab, taps a shortcut, follows each started activity as the manifest routes its intent, and taps
 * views through the window.
 */
object StoreShortcutDriver {

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the stand-in server answer on the io threads, then runs the main looper until [done]. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val met = { runCatching(done).getOrDefault(false) }
        while (!met() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            idle()
        }
        assertTrue("timed out", met())
    }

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
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = intent.component?.className
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertTrue("nothing opens $intent", name != null)
        return Robolectric.buildActivity(Class.forName(name!!) as Class<T>, intent).setup().get()
    }

    fun assertOpens(type: Class<out Activity>, intent: Intent) {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(type.name, intent.component?.className ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Draws [view]'s window twice, as the screen does before a finger can touch it: Robolectric
     * doesn't draw by itself, and a pager's scroll ends only in its frames (till then the store's
     * section pager takes the touch for itself).
     */
    private fun frame(view: View) = repeat(2) {
        view.rootView.draw(android.graphics.Canvas(
            android.graphics.Bitmap.createBitmap(view.rootView.width, view.rootView.height, android.graphics.Bitmap.Config.ARGB_8888)))
        idle()
    }

    /** A finger's tap on the middle of [view], through its window. */
    fun tap(view: View) {
        frame(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * A finger's drag down [refresh]'s list [from] its middle, then what the spinner does once
     * its view animation ends (which Robolectric doesn't run): it calls its refresh listener.
     */
    fun pull(refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout, from: View) {
        frame(from)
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
