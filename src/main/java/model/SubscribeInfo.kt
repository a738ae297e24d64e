package model

data class SubscribeInfo(
    var chapterId: Int = 0,
    var originalPrice: Int = 0,
    var price: Int = 0,
    var specialCoin: String = "",
    var summary: String = "",
    var title: String = "",
    var type: Int = 0,
)
