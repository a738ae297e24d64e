package model

// The price of buying a chapter and the coins that can pay for it.
data class SubscribeInfo(
    @JvmField var chapterId: Int = 0,
    @JvmField var originalPrice: Int = 0,
    @JvmField var price: Int = 0,
    @JvmField var summary: String = "",
    @JvmField var title: String = "",
    @JvmField var type: Int = 0,
    @JvmField var specialCoin: Int = 0,
    @JvmField var status: Int = 0,
)
