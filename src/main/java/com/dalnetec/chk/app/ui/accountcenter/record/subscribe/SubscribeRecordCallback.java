/*
 * Routes paging events for SubscribeRecordFragment, with one class covering each role through an
 * action code. It handles load-more requests and the view model's record, page-state and error
 * emissions by acting on the fragment's adapter and status helper.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbetor.app.common.config.PageState;
import com.evbetor.app.util.ToastUtil;

import java.util.List;

public final class SubscribeRecordCallback implements BaseQuickAdapter.RequestLoadMoreListener, qf.g {
  public final int action;
  public final SubscribeRecordFragment fragment;

  public SubscribeRecordCallback(SubscribeRecordFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override public void onLoadMoreRequested() {
    SubscribeRecordFragment fragment = this.fragment;
    // The number of items already loaded is the offset for the next request, so with 20 records
    // shown the request starts at 20.
    int cost = fragment.adapter.getData().size();
    fragment.viewModel.requestCostBook(cost);
  }

  @Override public void accept(Object data) {
    SubscribeRecordFragment fragment = this.fragment;
    switch(this.action) {
      case 1:
        fragment.adapter.addData((List) data);
        return;
      case 2:
        // Every page state first ends the pending load-more footer.
        fragment.adapter.loadMoreComplete();
        switch ((PageState) data) {
          case LOADING:
            fragment.statusPresenter.showLoading();
            break;
          case COMPLETE:
            fragment.statusPresenter.showContent();
            break;
          case EMPTY:
            // EMPTY after items are already shown means the last page was reached, so paging stops
            // and the list stays instead of showing the empty view.
            if (fragment.adapter.getItemCount() == 0) {
              fragment.statusPresenter.showEmpty();
            } else {
              fragment.adapter.setEnableLoadMore(false);
            }
            break;
          case ERROR:
            // An error replaces the view only when nothing is loaded; otherwise the existing list
            // stays on screen.
            if (fragment.adapter.getItemCount() == 0) {
              fragment.statusPresenter.showError();
            }
            break;
          default:
            break;
        }
        return;
      // Action 3 and any other unlisted action treat the payload as a String message and show it
      // as a toast.
      default:
        ToastUtil.show(fragment.getContext(), (String) data);
        return;
    }
  }
}
