package com.dalnetec.chk.app.ui.booktopic

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Pull-to-refresh asks the first page again; load-more asks the page after those shown (15 a page,
 * counted from 1; a last page shown in part counts as shown).
 */
class BookTopicRefreshListener(private val fragment: BookTopicFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        fragment.mViewModel.offsetSubject.onNext(0)
    }

    override fun onLoadMoreRequested() {
        fragment.mViewModel.offsetSubject.onNext((fragment.mAdapter.data.size + 14) / 15 + 1)
    }
}
