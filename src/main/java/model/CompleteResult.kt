package model

data class CompleteResult(
    var code: Int = 0,
    var detail: String = "",
    var message: String = "",
    var platform: String = "",
    var productId: Int = 0,
    var purchaseToken: String = "",
)
