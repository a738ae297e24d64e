/*
 * Routes pull-to-refresh and load-more events to the view model: refresh reloads from offset 0,
 * and load-more continues after the items already shown.
 */
package com.dalnetec.chk.app.ui.genre.list.search

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class GenreSearchRefreshListener(
    private val fragment: GenreSearchListFragment
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        fragment.mViewModel.loadList(0)
    }

    override fun onLoadMoreRequested() {
        // The current item count is the next offset, so 15 loaded items request page 2.
        fragment.mViewModel.loadList(fragment.adapter.data.size)
    }
}
