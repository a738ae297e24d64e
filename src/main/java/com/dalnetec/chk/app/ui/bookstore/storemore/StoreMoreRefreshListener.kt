/*
 * Routes pull-to-refresh and adapter load-more callbacks to the fragment it was built for. A
 * refresh on a TagsFragment resets the search page and reruns the tag query, while on a
 * StoreMoreFragment it pushes 0 into loadMoreRequests.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class StoreMoreRefreshListener (
    private val fragment: Fragment,
    // 0: TagsFragment, otherwise StoreMoreFragment
    private val mode: Int
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        when (mode) {
            0 -> {
                (fragment as TagsFragment).viewModel.run {
                    // Page 0 makes the request show LOADING again and fetch page 1 from scratch.
                    page = 0
                    requestSearchResult(tag)
                }
            }
            else -> {
                (fragment as StoreMoreFragment).mViewModel.loadMoreRequests.onNext(0)
            }
        }
    }

    override fun onLoadMoreRequested() {
        val tagsFragment = fragment as TagsFragment
        tagsFragment.viewModel.requestSearchResult(tagsFragment.viewModel.query)
    }
}
