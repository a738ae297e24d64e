package com.evbetor.app.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.database.query.AppConstants

/** A book tile of the recharge dialog: opens the book's detail and closes the dialog. */
class RechargeBookClickListener(
    private val dialog: RechargeSuccessDialog,
    private val adapter: RechargeSuccessDialog.RechargeBookAdapter,
) : OnItemClickListener() {
    override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AppConstants.openBookDetail(dialog.context, "recharge_popup", adapter.getItemId(position).toInt())
        dialog.dismiss()
    }
}
