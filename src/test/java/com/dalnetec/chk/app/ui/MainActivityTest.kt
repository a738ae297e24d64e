/*
 * Checks how the main screen answers its launch intents and its bottom bar. Each test starts the
 * screen through `launch`, which first checks that the manifest routes the intent to
 * `MainActivity`. Each test then taps bar items by their menu ids and asserts which top-level
 * fragment is visible. The list checks cover one rule: tapping the tab that is already shown
 * scrolls its list back to the first item.
 */
package com.dalnetec.chk.app.ui

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.BookshelfFragment
import com.dalnetec.chk.app.ui.bookstore.HomeStoreFragment
import com.dalnetec.chk.app.ui.welfare.WelfareFragment
import com.elritix.data.StoreTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : StoreTest() {

    /**
     * Every wait in these tests uses StoreTest's idle with 1000, which gives the screen's loads
     * and scrolls time to settle.
     */
    private fun idle() = idle(1000)

    private fun launch(intent: Intent): ActivityController<MainActivity> {
        // Setting the package limits resolution to this app, so the assertion proves that this
        // app's manifest sends the intent to MainActivity.
        val info = context.packageManager.resolveActivity(intent.setPackage(context.packageName), 0)
        assertEquals(MainActivity::class.java.name, info?.activityInfo?.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * `single` throws unless exactly one top-level fragment is visible, so every call also asserts
     * that the tabs never show together.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single { it.isVisible }

    private fun MainActivity.bar() = findViewById<BottomNavigationView>(R.id.main_bottom_navigation)

    @Test
    fun homeLinkShowsStoreAndTheBarSwitchesTabs() {
        val activity = launch(Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/home"))).get()
        assertEquals(4, activity.bar().menu.size())
        assertTrue(activity.shown() is HomeStoreFragment)
        // A second tap on the store tab scrolls the shown section page to its top.
        val page = activity.shown().childFragmentManager.fragments.single { it.isResumed }
        val storeList = page.requireView().findViewById<RecyclerView>(R.id.book_store_recommends)
        // Scrolling to the last item and asserting a first visible position above 0 makes the
        // later check for position 0 show a real scroll back to the top.
        storeList.scrollToPosition(storeList.adapter!!.itemCount - 1)
        idle()
        assertTrue((storeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        // Menu item id 0 is the store tab, which is already selected, so this is the second tap.
        activity.bar().findViewById<android.view.View>(0).performClick()
        idle()
        assertEquals(0, (storeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        activity.bar().findViewById<android.view.View>(1).performClick()
        idle()
        assertTrue(activity.shown() is BookshelfFragment)
        activity.bar().findViewById<android.view.View>(0).performClick()
        idle()
        assertTrue(activity.shown() is HomeStoreFragment)
    }

    @Test
    fun openPageHomeSelectsTheNamedTabAndASecondTapScrollsToTop() {
        // The "open.page.HOME" action chooses its tab from the "tab" extra; "welfare" selects the
        // item whose id is 2.
        val controller = launch(Intent("open.page.HOME").putExtra("tab", "welfare"))
        val activity = controller.get()
        assertTrue(activity.shown() is WelfareFragment)
        assertEquals(2, activity.bar().selectedItemId)

        val list = activity.shown().requireView().findViewById<RecyclerView>(R.id.benefits_list_view)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        activity.bar().findViewById<android.view.View>(2).performClick()
        idle()
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // `newIntent` delivers the intent to the running activity, so the same instance must
        // switch to the store for "recommend".
        controller.newIntent(Intent("open.page.HOME").putExtra("tab", "recommend"))
        idle()
        assertTrue(activity.shown() is HomeStoreFragment)
    }
}
