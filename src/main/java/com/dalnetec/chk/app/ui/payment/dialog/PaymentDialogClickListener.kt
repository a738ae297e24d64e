/*
 * Routes clicks from an Epoxy list to the payment dialog fragment, choosing an action by the
 * numeric click type. Each branch acts only when the item has the runtime type that branch
 * expects. Any other type, or an item of the wrong class, is ignored without error.
 */
package com.dalnetec.chk.app.ui.payment.dialog

import com.dalnetec.chk.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import order.OrderResult

class PaymentDialogClickListener2(private val fragment: PaymentDialogFragment) : EpoxyOnItemClickListener {

    override fun onClick(type: Int, item: Any?, tag: String?) {
        fragment.run {
            when (type) {
                13 -> {
                    (item as? OrderResult)?.let {
                        // Splits the result into its two components, the order info and the
                        // payment type.
                        val (orderInfo, paymentType) = it
                        updateChannel(orderInfo.paymentMethod, paymentType, currPlatform)
                        currentOrderInfo = orderInfo
                        refreshPayList()
                    }
                }
                15 -> {
                    (item as? String)?.let { channel ->
                        val product = productItems.find { it.channelName == channel } ?: return
                        viewModel().getProductList(product.channelCode, product.channelName)
                    }
                }
                32 -> {
                    (item as? Int)?.let { controller.updateCurrentSku(it) }
                }
            }
        }
    }

}
