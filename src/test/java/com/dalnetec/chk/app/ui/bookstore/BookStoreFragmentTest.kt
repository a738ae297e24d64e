/*
 * Drives the main activity's store tab under Robolectric. openStore starts MainActivity with a
 * navigation intent, takes the fragment tagged "recommend" as the HomeStoreFragment, and waits
 * until the visible section page has loaded its blocks; most helpers read from these two fields,
 * so they assume that setup has run. page() maps the view pager's current item to the
 * BookStoreFragment of section item + 1, row() scrolls that page's list until a row with some text
 * is laid out, and next() with assertOpens checks the activity that a tap started. await pairs
 * each poll with a drawn frame so the refresh spinner's animations advance while tests wait.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.elritix.data.StoreTest
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import loadmore.FooterWrapperAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The store tab of the main screen: its section pager, shortcuts and the store page's blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookStoreFragmentTest : StoreTest() {

    /**
     * Set by openStore before each test, and set again when a test calls openStore itself to start
     * a fresh activity.
     */
    private lateinit var activity: MainActivity
    private lateinit var home: HomeStoreFragment

    /**
     * Runs before each test, so every test begins on a fully loaded store page of the pager's
     * initial section.
     */
    @Before
    fun openStore() {
        // The activity is started with the navigation action and the home link; the home fragment
        // is then looked up under the tag "recommend", and the cast throws if no fragment has that
        // tag.
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home"))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        home = activity.supportFragmentManager.findFragmentByTag("recommend") as HomeStoreFragment
        // The page counts as loaded once its combined recommend adapter holds more than three
        // child adapters; each test repeats this wait after switching sections.
        await { page().mRecommendAdapter.adaptersCount > 3 }
    }

    /**
     * Draws a frame before every check, so each poll of waitFor also advances view animations that
     * would otherwise never run.
     */
    private fun await(done: () -> Boolean) = waitFor { frame(); done() }

    /**
     * Created once on first use and reused for every drawn frame; its 360 by 1400 size matches the
     * screen set by the class's qualifiers.
     */
    private val screen by lazy { android.graphics.Bitmap.createBitmap(360, 1400, android.graphics.Bitmap.Config.ARGB_8888) }

    /** Draws the window once, as the screen does, which runs the view animations (the refresh spinner's). */
    private fun frame() = activity.window.decorView.draw(android.graphics.Canvas(screen))

    private fun pager() = home.requireView().findViewById<ViewPager>(R.id.recommend_pager)

    /**
     * Pager item 0 is section 1 and item 1 is section 2; single throws unless exactly one child
     * page has the current section, for example before the pager has created that page.
     */
    private fun page(): BookStoreFragment = home.childFragmentManager.fragments
        .filterIsInstance<BookStoreFragment>().single { it.section == pager().currentItem + 1 }

    private fun list() = page().requireView().findViewById<RecyclerView>(R.id.book_store_recommends)

    /**
     * Depth-first search that tests the root itself before its children, in child order, and
     * returns the first view of the type or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * Pops the next started activity's intent from the shadow, so each call consumes one start and
     * calls must match taps one to one.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    /**
     * The default argument is evaluated at call time, so leaving out intent also consumes the next
     * started activity.
     */
    private fun assertOpens(type: Class<out Activity>, intent: Intent = next()) {
        // An explicit intent names its class directly; an implicit link intent is resolved through
        // the package manager to the activity that would receive it.
        val name = intent.component?.className ?: activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(type.name, name)
    }

    /** The first laid-out row of the store list that shows [text]. */
    private fun row(text: String, tries: Int = 20): View {
        // Checks only rows currently laid out as children of the list; rows further down need
        // scrolling first.
        val rv = list()
        for (i in 0 until rv.childCount) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i)
        }
        // Fails once tries reaches zero, so with the default of 20 a search scrolls at most 20
        // times, a third of the list height each.
        assertTrue("no row $text", tries > 0)
        // Scrolls only downward, so a row above the visible area is never found; tests that need
        // one scroll back to position 0 first.
        rv.scrollBy(0, rv.height / 3)
        idle()
        return row(text, tries - 1)
    }

    @Test
    fun sectionTabsAndShortcuts() {
        // girls holds the starting item, 0 or 1; 1 - girls selects the other one, and the expected
        // section is that item plus one, so a start of 0 gives item 1 and section 2.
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
        // The search screen must receive the current page's section as an Int extra; the fallback
        // 0 is never a section, so a missing extra fails the check.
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
        // Item 1 is section 2, whose blocks are expected to use the grid, hot, streamer,
        // recommend-block and topic adapters; item 0 below checks section 1's header, mixed and
        // grid-delegate adapters.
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
        // Matches a time left of 23 or 24 hours written as hours, minutes and seconds, for example
        // 23:59:42.
        assertTrue(limited.toString(), limited.any { Regex("2[34]:\\d\\d:\\d\\d").matches(it) })
    }

    /**
     * Maps every item position of the combined adapter to the class of the child adapter that owns
     * it, so a class repeats once per item; the !! fails if some position has no owning adapter.
     */
    private fun adapterTypes() = page().mRecommendAdapter.let { all ->
        (0 until all.itemCount).map { all.findAdapterByPosition(it)!!.second::class.java }
    }

    @Test
    fun bannerLoopsByItselfAndOpensBookOrLink() {
        pager().currentItem = 0
        await { page().mRecommendAdapter.adaptersCount > 3 }
        val banner = find(list(), BannerView::class.java)!!
        val start = banner.currentPosition
        // The banner is expected to start at an even position; the card there opens book 4, and
        // the card after it sends a signed-out user to login.
        assertEquals(0, start % 2)
        // After 5.5 seconds of idle main-looper time the banner must have advanced by exactly one
        // card, with no tap.
        idle(5_500)
        assertEquals(start + 1, banner.currentPosition)

        val cards = banner.recyclerView
        // rowAt picks the card by adapter position, so start and start + 1 stay the two cards
        // checked here.
        cards.rowAt(start).performClick()
        val book = next()
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("4", book.getStringExtra("book_id"))
        store.count = 0 // signed out, whatever an earlier class left
        // With store.count reset to 0, tapping the second card starts LoginActivity.
        cards.rowAt(start + 1).performClick()
        assertOpens(LoginActivity::class.java)
    }

    @Test
    fun navigatorMoreAndBookTapsOpenTheirPages() {
        // The ranking navigator starts an implicit link intent; its section query must equal the
        // open page's section.
        tap(findText(row("Ranking"), "Ranking"))
        val ranking = next()
        assertEquals("/ranking/1", ranking.data?.path)
        assertEquals(page().section.toString(), ranking.data?.getQueryParameter("section"))

        // The row is found by its block title; its More label opens the more list of block 6,
        // which resolves to StoreMoreActivity.
        findText(row("Top of the week"), "More").performClick()
        val more = next()
        assertEquals("/more/6", more.data?.path)
        assertOpens(com.dalnetec.chk.app.ui.bookstore.storemore.StoreMoreActivity::class.java, more)

        // The book row's own title is tapped; its detail screen receives the book id as a String
        // extra.
        tap(findText(row("Winter Court"), "Winter Court"))
        val book = next()
        assertOpens(BookDetailActivity::class.java, book)
        assertEquals("4", book.getStringExtra("book_id"))

        // The genre grid lives on section 2, so the pager switches there and waits for that page
        // to load before the genre tap.
        pager().currentItem = 1
        await { page().mRecommendAdapter.adaptersCount > 3 }
        tap(findText(row("Fantasy"), "Fantasy"))
        val genre = next()
        assertEquals("/genre/detail", genre.data?.path)
        assertEquals("11", genre.data?.getQueryParameter("class_id"))
    }

    @Test
    fun shownBooksReportOneExposureEachAndATapReportsItsBook() {
        // A copy-on-write list lets await iterate the events while the callback keeps adding to
        // them.
        val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, org.json.JSONObject>>()
        // Records every tracked event's name and properties before the store opens again; the
        // lambda returns true for each.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties -> events += name to properties; true }
        // Opens a second store activity after the callback is in place, so its first exposures are
        // recorded from the start.
        openStore()
        // Builds one source_page:book_id key per exposure event, so a book counts once per page.
        val exposures = { events.filter { it.first == "book_exposure" }.map { it.second.getString("source_page") + ":" + it.second.getString("book_id") } }
        await { exposures().isNotEmpty() }
        // Rebinds every visible row; a row bound again must not report its book a second time,
        // which the distinct check below confirms.
        list().adapter!!.notifyDataSetChanged()
        idle()
        tap(findText(row("Winter Court"), "Winter Court"))
        await { events.any { it.first == "book_click" } }
        // Equal only when no exposure key repeats.
        assertEquals(exposures().distinct(), exposures())
        // Book 4's exposure names its page by the channel name of the open section.
        assertTrue(exposures().contains(page().getChannelName(page().section) + ":4"))
        assertEquals("4", events.last { it.first == "book_click" }.second.getString("book_id"))
    }

    /**
     * Depth-first search by exact text; a child subtree without a match throws, runCatching
     * swallows that so the loop tries the next child, and the return inside it leaves findText
     * with the first match.
     */
    private fun findText(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            // runCatching catches any exception from the subtree, not only the AssertionError, so
            // any failure there also moves on to the next child.
            runCatching { return findText(root.getChildAt(i), text) }
        }
        throw AssertionError("no $text")
    }

    @Test
    fun listLoadsMoreAtItsEndAndPullToRefreshReloads() {
        val fragment = page()
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        // Scrolling to the last item reaches the load-more footer, which fetches the next books;
        // five of them fill the more adapter under the title "More".
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        await { fragment.mLoadMoreAdapter.books.size == 5 }
        assertEquals("More", fragment.mMoreTitleAdapter.item?.title)

        list().scrollToPosition(0)
        idle()
        // The pull starts on the Genres title, which is near the top of the list after the scroll
        // back to position 0.
        pull(findText(row("Genres"), "Genres"))
        // The loaded more books are cleared as soon as the pull starts, before the reload answers.
        assertTrue(fragment.mLoadMoreAdapter.books.isEmpty())
        await { !refresh.isRefreshing }
        // After the spinner stops the blocks are back, judged by the same loaded-page condition as
        // openStore's.
        assertTrue(fragment.mRecommendAdapter.adaptersCount > 3)
    }

    @Test
    fun aPullAfterTheMoreBooksEndedLoadsThemAgain() {
        // A refresh resets the "more books" footer that had reached its end, so the list pages again.
        val fragment = page()
        // The list's adapter is the footer wrapper whose showNoMore flag marks the end of paging.
        val footer = list().adapter as FooterWrapperAdapter
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        await { fragment.mLoadMoreAdapter.books.size == 5 }
        // A second scroll to the end asks for another page; with none left, the footer switches to
        // its no-more state.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        await { footer.showNoMore }

        list().scrollToPosition(0)
        idle()
        // After the refresh, scrolling to the end must load the same five books again, which holds
        // only if the refresh cleared the footer's no-more state.
        pull(findText(row("Genres"), "Genres"))
        await { !refresh.isRefreshing }
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        await { fragment.mLoadMoreAdapter.books.size == 5 }
    }

    @Test
    fun aFailedReloadStopsTheSpinnerAndSaysWhy() {
        val refresh = page().requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.book_store_refresh)
        // Found before the server goes down, while the Genres row is still laid out.
        val genres = findText(row("Genres"), "Genres")
        // A user whose store page isn't cached: the cached one would answer the reload without the server.
        store.count = 999
        // The reload fails inside this block; the spinner must stop and a toast with non-empty
        // text must give the reason.
        whileServerDown {
            pull(genres)
            await { !refresh.isRefreshing }
            assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        }
    }

    /** A finger's drag down from [view]. */
    private fun pull(view: View) = com.dalnetec.chk.app.ui.StoreShortcutDriver.pull(page().requireView().findViewById(R.id.book_store_refresh), view)
}
