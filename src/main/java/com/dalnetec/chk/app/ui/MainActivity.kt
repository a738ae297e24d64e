package com.dalnetec.chk.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.AccountCenterFragment
import com.dalnetec.chk.app.ui.bookshelf.BookshelfFragment
import com.dalnetec.chk.app.ui.bookstore.HomeStoreFragment
import com.dalnetec.chk.app.ui.welfare.WelfareFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation.OnNavigationViewControl

/**
 * The home screen: a bottom navigation bar over the tab pages (store, shelf, welfare, Me).
 * Opened by the splash, by the NAVIGATION path `home` and by the action `open.page.HOME`,
 * whose `tab` extra names the tab to show. Tapping the current tab again scrolls its page to the top.
 */
class MainActivity : AppCompatActivity(), OnNavigationViewControl {

    /** A tab page that scrolls back to its top when its tab is tapped again. */
    interface ScrollToTopListener {
        fun scrollToTop()
    }

    /** One bottom tab: the name the `tab` extra gives it, its title, icon and page. */
    class Tab(val name: String, val title: Int, val icon: Int, val page: () -> Fragment)

    /** The bar the shelf hides while it selects books. */
    lateinit var bottomNavigationBar: View

    /** The tabs in bar order; the reader's end page asks for the store by the name `recommend`. */
    private val tabs: List<Tab> = listOf(
        Tab("recommend", R.string.main_tab_store, R.drawable.ic_main_tab_store) { HomeStoreFragment() },
        Tab("shelf", R.string.main_tab_shelf, R.drawable.ic_main_tab_shelf) { BookshelfFragment() },
        Tab("welfare", R.string.main_tab_welfare, R.drawable.ic_main_tab_welfare) { WelfareFragment() },
        Tab("me", R.string.main_tab_me, R.drawable.ic_main_tab_me) { AccountCenterFragment() },
    )

    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_act)
        val bar: BottomNavigationView = findViewById(R.id.main_bottom_navigation)
        bottomNavigationBar = bar
        tabs.forEachIndexed { i, tab -> bar.menu.add(Menu.NONE, i, i, tab.title).setIcon(tab.icon) }
        bar.setOnItemSelectedListener { showTab(it.itemId); true }
        bar.setOnItemReselectedListener { scrollToTop(it.itemId) }
        selectTab(intent, savedInstanceState?.getInt(STATE_TAB) ?: 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectTab(intent, current)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TAB, current)
    }

    /** Shows the tab the intent's `tab` extra names, else [fallback]. */
    private fun selectTab(intent: Intent?, fallback: Int) {
        val named = tabs.indexOfFirst { it.name == intent?.getStringExtra("tab") }
        val index = if (named >= 0) named else fallback
        if (index !in tabs.indices) return
        (bottomNavigationBar as BottomNavigationView).menu.findItem(index).isChecked = true
        showTab(index)
    }

    /** Adds the tab's page on first use and hides the others. */
    private fun showTab(index: Int) {
        if (index == current) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            val page = manager.findFragmentByTag(tab.name)
            if (i == index) {
                if (page == null) transaction.add(R.id.main_container, tab.page(), tab.name)
                else transaction.show(page)
            } else if (page != null) {
                transaction.hide(page)
            }
        }
        transaction.commitNow()
        current = index
    }

    private fun scrollToTop(index: Int) {
        when (val page = supportFragmentManager.findFragmentByTag(tabs[index].name)) {
            is ScrollToTopListener -> page.scrollToTop()
            is ScrollableTab -> page.scrollToTop()
        }
    }

    companion object {
        private const val STATE_TAB = "main_tab"
    }
}
