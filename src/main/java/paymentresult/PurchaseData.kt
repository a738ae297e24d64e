package paymentresult

/** A store purchase the server still has to complete. */
data class PurchaseData(
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val receipt: String,
)
