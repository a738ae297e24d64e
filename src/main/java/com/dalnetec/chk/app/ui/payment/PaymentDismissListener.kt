/*
 * When the dialog is dismissed and the fragment's autoBack is set, this shows the result's message
 * as a toast and finishes the host activity.
 */
package com.dalnetec.chk.app.ui.payment

import android.content.DialogInterface

import com.evbetor.app.util.ToastUtil
import model.CompleteResult

class PaymentDismissListener(
    private val fragment: PaymentFragment,
    private val result: CompleteResult
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (fragment.autoBack) {
            ToastUtil.show(fragment.requireContext(), result.message)
            fragment.activity?.finish()
        }
    }
}
