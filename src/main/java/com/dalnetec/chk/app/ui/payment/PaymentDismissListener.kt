package com.dalnetec.chk.app.ui.payment

import android.content.DialogInterface

import com.evbetor.app.util.ToastUtil
import model.PurchaseCompleteInfo

class PaymentDismissListener(
    private val fragment: PaymentFragment,
    private val result: PurchaseCompleteInfo
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // This acts only when autoBack is true. Null or false does nothing.
        if (fragment.autoBack.value == true) {
            // requireContext() throws if the fragment is detached.
            ToastUtil.show(fragment.requireContext(), result.resultHolder.getResult()?.message)
            fragment.activity?.finish()
        }
    }
}
