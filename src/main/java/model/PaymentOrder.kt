package model

// An order made with the store: its ids, link and receipt.
data class PaymentOrder(
    var orderId: Int = 0,
    var payUrl: String = "",
    var productId: Int = 0,
    var purchaseToken: String = "",
    var receipt: String = "",
    var sku: String = "",
    var orderNo: String = "",
    /** The server's order as created: amounts, price and expiry. */
    var details: pe.PurchaseOrder? = null,
)
