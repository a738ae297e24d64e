package com.dalnetec.chk.app.ui.payment.dialog

import model.OrderInfo
import order.OrderResult

/** Reads the product that a page names into what the in-page payment dialog offers. */
object PaymentParse {
    /** The product as the server describes it; [single] tells that the page named it alone. */
    fun parseProductInfo(single: Boolean, info: OrderInfo): OrderInfo = info

    /** The product as a tap hands it on; its order takes the dialog's payment type. */
    fun parseProductInfoToOrderParam(info: OrderInfo) = OrderResult(info, "")
}
