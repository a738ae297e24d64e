/*
 * Abstract frame view whose binding, when first read, inflates the payment dialog's bottom tips
 * layout and adds it as a child of this view.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewAllBinding
import com.dalnetec.chk.app.R

abstract class PaymentDialogFooter protected constructor(context: Context) : FrameLayout(context) {
    private val binding: ViewAllBinding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_payment_dialog_bottom_tips, null, false)
        addView(view)
        ViewAllBinding.bind(view)
    }
}
