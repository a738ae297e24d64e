/*
 * Builds a two-page bookshelf screen: a ViewPager fed by BookshelfPagerAdapter, a TabLayout with
 * custom tab views, and header controls whose clicks go to BookShelfClickListener with codes 0 to
 * 3. The inflated view is cached in rootView and reused until onDestroyView detaches and clears
 * it. currentPage holds the selected page. It is restored from the "current" key in onCreate,
 * saved in onSaveInstanceState, and set by PageChangeDispatcher. resetEditor uses it through
 * getFragmentAt.
 */
package com.dalnetec.chk.app.ui.bookshelf

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewpager.widget.ViewPager

import com.dalnetec.chk.app.PageAwareFragment
import com.dalnetec.chk.app.R
import com.google.android.material.tabs.TabLayout
import com.evbetor.app.widget.CheckableLinearLayout

class BookshelfFragment : PageAwareFragment() {

	override fun getPageName(): String = "bookshelf"

	private var rootView: View? = null

	private lateinit var tabLayout: TabLayout
	private lateinit var viewPager: ViewPager
	private lateinit var editor: AppCompatCheckBox
	/**
	 * Read-only access to the editor checkbox for code outside this class.
	 */
	val mEditor: AppCompatCheckBox get() = editor
	lateinit var listMode: CheckableLinearLayout
	private lateinit var editorGroup: View
	private lateinit var searchGroup: View
	lateinit var listModeGroup: View
	private lateinit var adapter: BookshelfPagerAdapter

	var currentPage = 0

	/**
	 * Looks up the page by its position in the child fragment manager's list. This relies on that
	 * list holding the pager's pages in page order, each an AbsSelectFragment. An index past the
	 * list's end throws.
	 */
	fun getFragmentAt(index: Int): AbsSelectFragment {
		val fragments = childFragmentManager.fragments
		return fragments[index] as AbsSelectFragment
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) {
			currentPage = savedInstanceState.getInt("current", 0)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// Inflation and wiring run once per view lifetime. A later call while rootView is still
		// set returns the same view with its listeners already attached.
		if (rootView == null) {
			val contentView = inflater.inflate(R.layout.chk_bookshelf_newshelf_frag, container, false)
			tabLayout = contentView.findViewById(R.id.shelf_tab)
			viewPager = contentView.findViewById(R.id.bookshelf_shelf_viewpager)
			editor = contentView.findViewById(R.id.chk_shelf_setting)
			editorGroup = contentView.findViewById(R.id.chk_shelf_setting_group)
			searchGroup = contentView.findViewById(R.id.shelf_search_wrap)
			listMode = contentView.findViewById(R.id.shelf_list_mode)
			listModeGroup = contentView.findViewById(R.id.shelf_list_mode_wrap)
			editorGroup.setOnClickListener(BookShelfClickListener(this, 0))
			searchGroup.setOnClickListener(BookShelfClickListener(this, 1))
			tabLayout.setupWithViewPager(viewPager, false)
			val titles = arrayListOf(getString(R.string.page_shelf_title), getString(R.string.page_read_log_title))
			adapter = BookshelfPagerAdapter(childFragmentManager, titles)
			viewPager.setAdapter(adapter)
			// A limit of 3 is more than the two pages, so neither page is destroyed when switching
			// tabs.
			viewPager.setOffscreenPageLimit(3)
			viewPager.addOnPageChangeListener(PageChangeDispatcher(this, 0))
			// Tabs exist here because setupWithViewPager creates one per adapter page. The first
			// tab's title starts larger and darker, the second smaller and lighter.
			for (i in 0 until adapter.titles.size) {
				tabLayout.getTabAt(i)?.let { tab ->
					tab.setCustomView(R.layout.chk_item_shelf_tab)
					tab.customView?.let { tabView ->
						val tabTitle = tabView.findViewById<TextView>(R.id.tab_text)
						if (i == 0) {
							tabTitle.textSize = 18f
							tabTitle.setTextColor(Color.parseColor("#425154"))
						} else {
							tabTitle.textSize = 13f
							tabTitle.setTextColor(Color.parseColor("#717B7D"))
						}
						tabTitle.text = adapter.titles[i]
					}
				}
			}

			val tabFontListener = TabFontListener()
			tabLayout.addOnTabSelectedListener(tabFontListener)

			editor.setOnCheckedChangeListener(EditorCheckListener(this, 0))
			editor.setOnClickListener(BookShelfClickListener(this, 2))
			listModeGroup.setOnClickListener(BookShelfClickListener(this, 3))
			rootView = contentView

		}
		return rootView
	}

	/**
	 * PageChangeDispatcher calls this before it updates currentPage, so select mode is switched
	 * off on the page being left.
	 */
	fun resetEditor() {
		editor.setChecked(false)
		getFragmentAt(currentPage).setSelectMode(false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// rootView is set whenever a view exists, because onCreateView always assigns it. Clearing
		// it here makes the next onCreateView inflate and wire a fresh view.
		rootView!!.parent?.let { parent ->
			(parent as ViewGroup).removeView(rootView)
		}
		rootView = null
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("current", currentPage)
	}
}
