/*
 * Builds one RankingListFragment page per entry in types, and each page is titled by its
 * category's title. Each fragment receives that category's type and the current section as the
 * "type" and "section" arguments.
 */
package com.dalnetec.chk.app.ui.ranking

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n1_2
import model.RankingCategory

class RankingPagerAdapter(fragmentManager: FragmentManager, behavior: Int) : n1_2(fragmentManager, behavior) {
    /**
     * Must be assigned before the pager asks for a count or an item, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var types: List<RankingCategory>

    public var section: String? = null

    public override fun getCount(): Int {
        return types.size
    }

    public override fun getItem(position: Int): androidx.fragment.app.Fragment {
        val type: String = types[position].type
        return RankingListFragment().apply {
            setArguments(android.os.Bundle().apply({
                this.putString("type", type)
                // Section is read when getItem runs, so changing it affects only pages created
                // afterwards.
                this.putString("section", section)
            }))
        }
    }

    public override fun getPageTitle(position: Int): kotlin.CharSequence {
        return types[position].title
    }
}
