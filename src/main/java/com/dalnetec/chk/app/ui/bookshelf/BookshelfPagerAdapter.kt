/*
 * Supplies the bookshelf pager's pages: position 0 gets a ShelfFragment and any other position a
 * ReadLogFragment. The count and titles come from the titles list passed in.
 */
package com.dalnetec.chk.app.ui.bookshelf

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j1_2

import com.dalnetec.chk.app.ui.bookshelf.readlog.ReadLogFragment
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment

/**
 * Adapter for Bookshelf ViewPager.
 */
class BookshelfPagerAdapter(
	fm: FragmentManager,
	val titles: ArrayList<String>,
) : j1_2(fm) {

	override fun getItem(position: Int): Fragment {
		return if (position == 0) ShelfFragment() else ReadLogFragment()
	}

	override fun getCount(): Int = titles.size

	override fun getPageTitle(position: Int): CharSequence? = titles[position]

	/**
	 * Returning null saves no adapter state for the pager.
	 */
	override fun saveState(): Parcelable? = null
}
