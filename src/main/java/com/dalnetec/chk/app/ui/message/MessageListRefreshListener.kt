/*
 * Serves as swipe-refresh and load-more listener for one list page, requesting only while its
 * adapter is not busy.
 */
package com.dalnetec.chk.app.ui.message

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter

class MessageListRefreshListener(val fragment: MessageListFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        if (!fragment.messageAdapter().busy) {
            fragment.messageViewModel().requestMessageList(offset = 0)
        }
    }

    override fun onLoadMoreRequested() {
        if (!fragment.messageAdapter().busy) {
            val adapter = fragment.messageAdapter()
            // Continues after what is loaded: with 20 items shown, the next request uses offset
            // 20.
            fragment.messageViewModel()
                .requestMessageList(offset = adapter.getData().size)
        }
    }
}
