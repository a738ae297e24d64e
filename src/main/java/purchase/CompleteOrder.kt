package purchase

/** A store purchase handed to the server to complete its order. */
data class CompleteOrder(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val receipt: String,
)
