/*
 * Serves both pull-to-refresh and load-more for CommentListFragment, each calling
 * requestCommentList with an offset and the fragment's commentType.
 */
package com.dalnetec.chk.app.ui.comment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

internal class CommentListRefreshListener(private val fragment: CommentListFragment)
    : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        fragment.mViewModel.requestCommentList(0,fragment.commentType)
    }

    override fun onLoadMoreRequested() {
        // The offset is the current item count, so with 20 items loaded the next request starts at
        // 20.
        fragment.mViewModel.requestCommentList(fragment.adapter.data.size,fragment.commentType)
    }
}
