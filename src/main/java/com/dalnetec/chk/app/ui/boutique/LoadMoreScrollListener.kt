/*
 * Requests the next page when the last item scrolls into view while the fragment's pendingRefresh
 * flag is set. The flag is cleared first, so further scroll events send only one request.
 */
package com.dalnetec.chk.app.ui.boutique

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager

class LoadMoreScrollListener(val fragment: BoutiqueFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.pendingRefresh) {
            val lastItem = (recyclerView.layoutManager as VirtualLayoutManager).findLastVisibleItemPosition()
            val itemCount = recyclerView.adapter!!.itemCount - 1
            // With 21 items, itemCount here is 20, so position 20 triggers the request; position 0
            // never does.
            if (lastItem > 0 && lastItem >= itemCount) {
                fragment.pendingRefresh = false
                fragment.boutiqueViewModel!!.loadMoreSignal.onNext(fragment.itemCount)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Nothing to do
    }
}
