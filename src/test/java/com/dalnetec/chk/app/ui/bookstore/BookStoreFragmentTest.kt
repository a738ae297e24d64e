package com.dalnetec.chk.app.ui.bookstore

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
import androidx.viewpager.widget.ViewPager
import app.bookstore.adapter.BookGridAdapter
import app.bookstore.adapter.BookGridDelegateAdapter
import app.bookstore.adapter.BookStreamerAdapter
import app.bookstore.adapter.HeaderBookAdapter
import app.bookstore.adapter.HotBookAdapter
import app.bookstore.adapter.MixedBookAdapter
import app.bookstore.adapter.RecommendBlockAdapter
import app.bookstore.adapter.TopicGridDelegateAdapter
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.actcenter.ActCenterActivity
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import com.dalnetec.chk.app.ui.widget.BannerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.time.Duration

/** The store tab of the main screen: its section pager, shortcuts and the store page's blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookStoreFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var home: HomeStoreFragment

    @Before
    fun openStore() {
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home"))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        home = activity.supportFragmentManager.findFragmentByTag("recommend") as HomeStoreFragment
        await { page().mRecommendAdapter.adaptersCount > 3 }
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the stand-in server answer on the io threads, then runs the main looper until [done]. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val met = { runCatching(done).getOrDefault(false) }
        while (!met() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            idle()
            frame()
        }
        assertTrue("timed out", met())
    }

    private val screen by lazy { android.graphics.Bitmap.createBitmap(360, 1400, android.graphics.Bitmap.Config.ARGB_8888) }

    /** Draws the window once, as the screen does, which runs the view animations (the refresh spinner's). */
    private fun frame() = activity.window.decorView.draw(android.graphics.Canvas(screen))

    private fun pager() = home.requireView().findViewById<ViewPager>(R.id.recommend_pager)

    private fun page(): BookStoreFragment = home.childFragmentManager.fragments
        .filterIsInstance<BookStoreFragment>().single { it.section == pager().currentItem + 1 }

    private fun list() = page().requireView().findViewById<RecyclerView>(R.id.book_store_recommends)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * A finger on the middle of [view], through the window as the user's touch arrives: down, a
     * move [steps] times 40 px further down, 10 ms apart, and up after [upAfter] ms.
     */
    private fun touch(view: View, steps: Int, upAfter: Long) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        var y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(steps) {
            y += 40f
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * it, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + upAfter, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A finger's tap on [view]. */
    private fun tap(view: View) = touch(view, 0, 50)

    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    private fun assertOpens(type: Class<out Activity>, intent: Intent = next()) {
        val name = intent.component?.className ?: activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(type.name, name)
    }

    /** The first laid-out row of the store list that shows [text]. */
    private fun row(text: String, tries: Int = 20): View {
        val rv = list()
        for (i in 0 until rv.childCount) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i)
        }
        assertTrue("no row $text", tries > 0)
        rv.scrollBy(0, rv.height / 3)
        idle()
        return row(text, tries - 1)
    }

    @Test
    fun sectionTabsAndShortcuts() {
        val girls = pager().currentItem
        val titles = texts(home.requireView().findViewById(R.id.magic_indicator))
        assertTrue(titles.containsAll(listOf("Girls", "Boys")))
        pager().currentItem = 1 - girls
        await { page().mRecommendAdapter.adaptersCount > 3 }
        assertEquals(2 - girls, page().section)

        home.requireView().findViewById<View>(R.id.search_view).performClick()
        idle()
        val search = next()
        assertOpens(SearchActivity::class.java, search)
        assertEquals(page().section, search.getIntExtra("section", 0))
        home.requireView().findViewById<View>(R.id.welfare_icon).performClick()
        idle()
        assertOpens(ActCenterActivity::class.java)
        home.requireView().findViewById<View>(R.id.sign_view).performClick()
        idle()
        assertOpens(WelfareActivity::class.java)
    }

    @Test
    fun storePageDrawsEachBlockTypeUnderItsTitle() {
        pager().currentItem = 1
        await { page().mRecommendAdapter.adaptersCount > 3 }
        val shown = texts(list())
        assertTrue(shown.toString(), shown.containsAll(listOf("Genres", "Ranking", "For her", "Top of the week")))
        val adapters = adapterTypes()
        assertTrue(adapters.containsAll(listOf(BookGridAdapter::class.java, HotBookAdapter::class.java, BookStreamerAdapter::class.java,
            RecommendBlockAdapter::class.java, TopicGridDelegateAdapter::class.java)))
        pager().currentItem = 0
        await { page().mRecommendAdapter.adaptersCount > 3 }
        val first = adapterTypes()
        assertTrue(first.containsAll(listOf(HeaderBookAdapter::class.java, MixedBookAdapter::class.java, BookGridDelegateAdapter::class.java)))
        // A limited-time block shows the time left beside its title.
        val limited = texts(row("Limited free"))
        assertTrue(limited.toString(), limited.any { Regex("2[34]:\\d\\d:\\d\\d").matches(it) })
    }

    private fun adapterTypes() = page().mRecommendAdapter.let { all ->
        (0 until all.itemCount).map { all.findAdapterByPosition(it)!!.second::class.java }
    }

    @Test
    fun bannerLoopsByItselfAndOpensBookOrLink() {
        pager().currentItem = 0
        await { page().mRecommendAdapter.adaptersCount > 3 }
        val banner = find(list(), BannerView::class.java)!!
        val start = banner.currentPosition
        assertEquals(0, start % 2)
        idle(5_500)
        assertEquals(start + 1, banner.currentPosition)

        val cards = banner.recyclerView
        val at = { position: Int -> cards.findViewHolderForAdapterPosition(position)!!.itemView }
        cards.scrollToPosition(start)
        idle()
        at(start).performClick()
        val book = next()
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("4", book.getStringExtra("book_id"))
        cards.scrollToPosition(start + 1)
        idle()
        com.evbetor.app.injection.StoreProvider.coreStore.count = 0 // signed out, whatever an earlier class left
        at(start + 1).performClick()
        assertOpens(LoginActivity::class.java)
    }

    @Test
    fun navigatorMoreAndBookTapsOpenTheirPages() {
        tap(findText(row("Ranking"), "Ranking"))
        val ranking = next()
        assertEquals("/ranking/1", ranking.data?.path)
        assertEquals(page().section.toString(), ranking.data?.getQueryParameter("section"))

        findText(row("Top of the week"), "More").performClick()
        val more = next()
        assertEquals("/more/6", more.data?.path)
        assertOpens(com.dalnetec.chk.app.ui.bookstore.storemore.StoreMoreActivity::class.java, more)

        tap(findText(row("Winter Court"), "Winter Court"))
        val book = next()
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("4", book.getStringExtra("book_id"))

        pager().currentItem = 1
        await { page().mRecommendAdapter.adaptersCount > 3 }
        tap(findText(row("Fantasy"), "Fantasy"))
        val genre = next()
        assertEquals("/genre/detail", genre.data?.path)
        assertEquals("11", genre.data?.getQueryParameter("class_id"))
    }

    @Test
    fun shownBooksReportOneExposureEachAndATapReportsItsBook() {
        val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, org.json.JSONObject>>()
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties -> events += name to properties; true }
        openStore()
        val exposures = { events.filter { it.first == "book_exposure" }.map { it.second.getString("source_page") + ":" + it.second.getString("book_id") } }
        await { exposures().isNotEmpty() }
        list().adapter!!.notifyDataSetChanged()
        idle()
        tap(findText(row("Winter Court"), "Winter Court"))
        await { events.any { it.first == "book_click" } }
        assertEquals(exposures().distinct(), exposures())
        assertTrue(exposures().contains(page().getChannelName(page().section) + ":4"))
        assertEquals("4", events.last { it.first == "book_click" }.second.getString("book_id"))
    }

    private fun findText(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return findText(root.getChildAt(i), text) }
        }
        throw AssertionError("no $text")
    }

    @Test
    fun listLoadsMoreAtItsEndAndPullToRefreshReloads() {
        val fragment = page()
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        await { fragment.mLoadMoreAdapter.books.size == 5 }
        assertEquals("More", fragment.mMoreTitleAdapter.item?.title)

        list().scrollToPosition(0)
        idle()
        pull(findText(row("Genres"), "Genres"))
        assertTrue(fragment.mLoadMoreAdapter.books.isEmpty())
        await { !refresh.isRefreshing }
        assertTrue(fragment.mRecommendAdapter.adaptersCount > 3)
    }

    @Test
    fun aFailedReloadStopsTheSpinnerAndSaysWhy() {
        val refresh = page().requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        val genres = findText(row("Genres"), "Genres")
        // A user whose store page isn't cached: the cached one would answer the reload without the server.
        com.evbetor.app.injection.StoreProvider.coreStore.count = 999
        StandInServer.stop()
        try {
            pull(genres)
            await { !refresh.isRefreshing }
            assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        } finally {
            StandInServer.start()
        }
    }

    /** A finger's drag down from [view]. */
    private fun pull(view: View) {
        touch(view, 20, 300)
        // The spinner calls its listener when its view animation ends, which Robolectric doesn't run
        val refresh = page().requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        assertTrue(refresh.isRefreshing)
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        (listener.apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
