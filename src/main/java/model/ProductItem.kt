package model

data class ProductItem(
    var code: Int = 0,
    var extraDiscount: String = "",
    var icon: String = "",
    var name: String = "",
)
