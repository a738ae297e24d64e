/*
 * Handles pull-to-refresh, load-more and item child clicks for the premium list fragment, reading
 * its adapter, offset and view model. Load-more pages the current list by row count while offset
 * is -1, and otherwise pages the old list from offset.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import account.AccountHelper

class PremiumListListener(private val fragment: PremiumListFragment) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The clicked item's productId goes to checkLogin, and a false result opens the login screen;
    // the item at that position must exist.
    if (!AccountHelper().checkLogin(fragment.requireContext(), fragment.adapter.getItem(position)!!.productId, "")) {
      LoginActivity.start(fragment.requireContext())
    }
  }

  override fun onLoadMoreRequested() {
    if (fragment.offset == -1) {
      fragment.viewModel.requestPremiumList(fragment.adapter.data.size)
    } else fragment.viewModel.requestOldPremiumList(fragment.offset)
  }

  override fun onRefresh() {
    if (!fragment.viewModel.loading)
      fragment.viewModel.requestOldPremiumList(0)
    else
      fragment.viewModel.requestPremiumList(0)

  }
}
