package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.view.View
import model.ProductItem

/** A product row of the payment dialog: its click hands [paymentSkuData] to [clickListener]. */
abstract class PaymentSkuDialogItem {
    @JvmField
    var clickListener: ((ProductItem) -> Unit)? = null

    lateinit var paymentSkuData: ProductItem
}

/** A product row of the pay screen: its click goes to [onItemClickListener]. */
abstract class PaymentSkuItem {
    @JvmField
    var onItemClickListener: View.OnClickListener? = null
}
