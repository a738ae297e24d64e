package model

data class BatchSubscribeCount(
    var count: Int = 0,
    var discount: Int = 0,
    var discountLabel: String = "",
)
