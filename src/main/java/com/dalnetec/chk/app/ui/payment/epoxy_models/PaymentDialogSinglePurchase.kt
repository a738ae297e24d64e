/*
 * Abstract frame view whose binding, when first read, inflates the payment dialog's single
 * purchase layout and adds it as a child of this view.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.SinglePurchaseBinding
import com.dalnetec.chk.app.R

abstract class PaymentDialogSinglePurchase protected constructor() : FrameLayout(null) {
    private val binding: SinglePurchaseBinding by lazy {
        val view =
            LayoutInflater.from(
                context).inflate(R.layout.item_payment_dialog_single_purchase, null, false)
        addView(view)
        SinglePurchaseBinding.bind(view)
    }
}
