/*
 * Turns pull-to-refresh and load-more into page tokens for the view model: refresh restarts at
 * "0", and load-more sends the stored nextToken.
 */
package com.dalnetec.chk.app.ui.user.readlog

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BookHistoryLoadListener(private val fragment: BookHistoryFragment) :
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.tokenSubject.onNext("0")
    }

    override fun onLoadMoreRequested() {
        // An empty nextToken makes the view model report EmptyState, which ends paging.
        fragment.viewModel.tokenSubject.onNext(fragment.viewModel.nextToken)
    }
}
