/*
 * Turns each non-null page state into the fragment's view state, after ending the adapter's
 * load-more spinner. Errors show the error view. An empty page shows the empty view only when
 * nothing is listed; otherwise it marks the list as fully loaded.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.reward

import com.evbetor.app.common.config.PageState

class RewardStatusHandler(private val fragment: RewardFragment) : (PageState?) -> Unit {

    override fun invoke(state: PageState?) {
        if (state != null) {
            val adapter = fragment.adapter
            adapter.loadMoreComplete()
            when (state) {
                PageState.ERROR -> {
                    fragment.mStateHelper.showError()
                }
                PageState.EMPTY -> {
                    if (adapter.itemCount == 0) {
                        fragment.mStateHelper.showEmpty()
                    } else {
                        adapter.loadMoreEnd()
                    }
                }
                PageState.COMPLETE -> fragment.mStateHelper.showContent()
                PageState.LOADING -> TODO()
                else -> {}
            }
        }
    }
}
