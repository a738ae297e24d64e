/*
 * Supplies a two-page pager. Each page is a new CommentListFragment whose arguments carry the book
 * id and its own position as "type", so the only types made are 0 and 1.
 */
package com.dalnetec.chk.app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommentPagerAdapter(fm: FragmentManager, private val bookId: Int) : FragmentStatePagerAdapter(fm, 0) {
    override fun getItem(i: Int): Fragment {
        val fragment = CommentListFragment()
        val args = Bundle()
        args.putInt("type", i)
        args.putInt("bookId", bookId)
        fragment.arguments = args
        return fragment
    }

    override fun getCount() = 2
}
