package model

// A batch purchase choice: how many chapters and its discount.
data class BatchSubscribeCount(
    var count: Int = 0,
    var discount: Int = 0,
    var discountLabel: String = "",
)
