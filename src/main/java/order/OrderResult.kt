package order

import model.OrderInfo

/** A product the in-page payment dialog offers, with the payment type its order is made with. */
data class OrderResult(val orderInfo: OrderInfo, val paymentType: String)
