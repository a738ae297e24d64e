package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.view.View

/** The error view's retry on the subscription records: loads the first page again. */
class ErrorRetryListener(private val fragment: SubscribeRecordFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.statusPresenter.showLoading()
        fragment.viewModel.requestCostBook(0)
    }
}
