package pe

data class PremiumItem(
    var buttonText: String = "",
    var count: Int = 0,
    var createTime: Long = 0L,
    var description: String = "",
    var expireTime: Long = 0L,
    var remaining: String = "",
    var status: Int = 0,
    var title: String = "",
)
