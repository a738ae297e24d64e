package pe

// A purchase record: what was bought, for how much, and its store token.
data class PurchaseOrder(
    var coin: Int = 0,
    var premium: Int = 0,
    var price: String = "",
    var createTime: Long = 0L,
    var id: Int = 0,
    var status: Int = 0,
    var skuId: String = "",
    var expiryTime: Long = 0L,
    var statusDesc: String = "",
    var channel: String = "",
    var extra: String = "",
    var payUrl: String = "",
) {
    var purchaseToken: String = ""
}
