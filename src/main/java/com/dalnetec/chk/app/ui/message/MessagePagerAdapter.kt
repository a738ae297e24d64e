/*
 * Supplies the message list pages to the pager: position 0 returns the page created with type 1,
 * any other position the one with type 2, both made once with the adapter and reused. Each getItem
 * call attaches parentFragment to the returned page, so it must be set before the pager first
 * asks; titles give the count and labels.
 */
package com.dalnetec.chk.app.ui.message

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n1_2

class MessagePagerAdapter(fm: FragmentManager, val titles: ArrayList<String>) :
    n1_2(fm, 1) {

    val systemFragment: MessageListFragment = MessageListFragment().apply {
        arguments = bundleOf(
            "type" to 1
        )
    }
    val activityFragment: MessageListFragment = MessageListFragment().apply {
        arguments = bundleOf(
            "type" to 2
        )
    }
    var parentFragment: MessageFragment? = null

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            systemFragment.apply {
                messageFragment = this@MessagePagerAdapter.parentFragment
            }
        } else {
            activityFragment.apply {
                messageFragment = this@MessagePagerAdapter.parentFragment
            }
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
