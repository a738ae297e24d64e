package com.dalnetec.chk.app.ui.bookshelf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalnetec.chk.app.R
import com.google.android.material.tabs.TabLayout
import com.dalnetec.chk.app.ui.MainActivity
import com.elritix.data.BookDataRepository
import com.elritix.data.StoreTest
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the Library tab from the home link and drives its pages by touch. */
abstract class BookshelfTestBase : StoreTest() {

    lateinit var activity: MainActivity

    /** Runs the app's clock while the stand-in server and the background work answer. */
    fun idle() = idle(1000)

    /** The home link, then a tap on the bar's Library tab. */
    fun openLibrary(): BookshelfFragment {
        activity = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home")),
        ).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).findViewById<View>(1).performClick()
        idle()
        return activity.supportFragmentManager.fragments.single { it.isVisible } as BookshelfFragment
    }

    /** A tap on the History tab, then the pager's scroll to that page. */
    fun openHistoryTab(library: BookshelfFragment): AbsSelectFragment {
        library.requireView().findViewById<TabLayout>(R.id.shelf_tab).getTabAt(1)!!.select()
        val pager = library.requireView().findViewById<ViewPager>(R.id.bookshelf_shelf_viewpager)
        until { pager.currentItem == 1 }
        // The pager's scroll to the page. A ViewPager moves its smooth scroll on only in
        // computeScroll, which a drawn frame calls; Robolectric draws none, so the pager stays at
        // scroll 0 and the History rows lie right of the window, where no tap reaches them. The
        // frames' calls are made here.
        repeat(20) { pager.computeScroll(); idle(100) }
        return library.getFragmentAt(1)
    }

    /** Caches the books and puts them on the local shelf, as adding them from their pages does. */
    fun shelve(vararg ids: Int) {
        val repository = BookDataRepository(store)
        cache(*ids)
        ids.forEach { Completable.fromAction { repository.addToLibrary(it) }.subscribeOn(Schedulers.io()).run() }
    }

    /** Caches the books, as opening their pages does. */
    fun cache(vararg ids: Int) = ids.forEach { BookDataRepository(store).getBookExtensionAsync(it, false).get() }

    fun longPress(view: View) = tap(view, 1000)

    /** The laid-out row of [page] that shows the book [id]. */
    fun row(page: AbsSelectFragment, id: Int): View {
        val position = page.mAdapter.data.indexOfFirst { it.bookItem.id == id }
        // The row's line at the top of the page, so that the whole row shows.
        waitFor {
            (page.mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            page.mRecyclerView.findViewHolderForAdapterPosition(position) != null
        }
        idle(200)
        return page.mRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun ids(page: AbsSelectFragment) = page.mAdapter.data.map { it.bookItem.id }

    fun assertOpens(type: String, from: Activity = activity): Intent {
        val next = shadowOf(from).nextStartedActivity
        val name = next.component?.className ?: from.packageManager.resolveActivity(next, 0)?.activityInfo?.name
        assertEquals(type, name)
        return next
    }
}
