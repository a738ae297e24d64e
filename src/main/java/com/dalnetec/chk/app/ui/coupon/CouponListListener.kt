/*
 * Routes pull-to-refresh, load-more and toolbar menu events from the coupon list either to the
 * fragment's view model or to LoseCouponActivity.
 */
package com.dalnetec.chk.app.ui.coupon

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CouponListListener(private val fragment: CouponListFragment) :
    BaseQuickAdapter.RequestLoadMoreListener,
    Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadCoupons()
    }

    override fun onLoadMoreRequested() {
        // The current row count is passed along, so with 20 rows loaded the request carries 20.
        fragment.viewModel.requestLoseList(fragment.adapter.data.size)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.coupon_toolbar_hint) {
            androidx.work.impl.e_2.w(fragment.requireContext(), LoseCouponActivity::class.java)
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        // Returns true for every item, which marks the click as handled even for items other than
        // coupon_toolbar_hint.
        return true
    }
}
