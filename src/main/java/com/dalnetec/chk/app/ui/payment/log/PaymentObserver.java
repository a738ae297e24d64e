/*
 * One class serves three roles chosen by the constructor's type. With type 0, accept appends a
 * received list to the fragment's adapter; with any other type, it reads the item as a PageState
 * and updates the status view. As a load-more listener, it requests the page after the rows
 * already shown. It reads the fragment's adapter, statusHelper and viewModel, so it must only be
 * called after onCreateView has set them.
 */
package com.dalnetec.chk.app.ui.payment.log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbetor.app.common.config.PageState;

import java.util.List;

import model.PaymentRecord;

import qf.g;

public final class PaymentObserver implements g, BaseQuickAdapter.RequestLoadMoreListener {
    public final int type;
    public final PaymentFragment fragment;

    public PaymentObserver(PaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        switch (type) {
            case 0: {
                List list = (List) obj;
                fragment.adapter.addData(list);
                break;
            }
            default: {
                PageState state = (PageState) obj;
                PaymentFragment paymentFragment = fragment;

                // Every state first ends the running load-more, so a result of any kind frees the
                // adapter for the next request.
                paymentFragment.adapter.loadMoreComplete();
                switch (state) {
                    case LOADING:
                        paymentFragment.statusHelper.showLoading();
                        break;
                    case COMPLETE:
                        paymentFragment.statusHelper.showContent();
                        break;
                    case EMPTY:
                        // EMPTY with no rows shows the empty screen; with rows it means no further
                        // page exists, so loadMoreEnd stops further requests instead.
                        if (paymentFragment.adapter.getItemCount() == 0) {
                            paymentFragment.statusHelper.showEmpty();
                        } else {
                            paymentFragment.adapter.loadMoreEnd();
                        }
                        break;
                    case ERROR:
                        // An error after rows are loaded keeps the list visible; only an empty
                        // list switches to the error screen with its retry action.
                        if (paymentFragment.adapter.getItemCount() == 0) {
                            paymentFragment.statusHelper.showError();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        PaymentFragment paymentFragment = fragment;
        // The row count is the next offset: with 20 records loaded, the request starts at 20.
        List<PaymentRecord> data = paymentFragment.adapter.getData();
        paymentFragment.viewModel.requestPaymentList(data.size());
    }
}
