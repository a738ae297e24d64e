package model

// The server's answer to a completed store purchase.
data class CompleteResult(
    var code: Int = 0,
    var detail: String = "",
    var message: String = "",
    var platform: String = "",
    var productId: String = "",
    var purchaseToken: String = "",
)
