package model

// A premium (voucher) grant and how much of it is left.
data class PremiumItem(
    var buttonText: String = "",
    var count: Int = 0,
    var createTime: Long = 0L,
    var description: String = "",
    var expireTime: Long = 0L,
    var remaining: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var dedicatedPremiumCount: Int = 0,
    var premiumCount: Int = 0,
    var id: Long = 0L,
    var productId: String = "",
)
