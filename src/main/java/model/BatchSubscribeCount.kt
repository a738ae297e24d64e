package model

data class BatchSubscribeCount(
    var count: Int = 0,
    var discount: String = "",
    var discountLabel: String = "",
)
