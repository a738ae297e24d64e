/*
 * Routes swipe-refresh and load-more to the fragment's view model. Refresh requests page 0, and
 * load-more requests the view model's current page value.
 */
package com.dalnetec.chk.app.ui.genre.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class GenreListRefreshListener(private val fragment: GenreListFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        fragment.mViewModel.requestGenreList(0)
    }

    override fun onLoadMoreRequested() {
        val viewModel = fragment.mViewModel
        viewModel.requestGenreList(viewModel.page)
    }
}
