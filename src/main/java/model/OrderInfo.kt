package model

// A product on sale: its store sku, price and the coins it gives.
data class OrderInfo(
    var productId: String = "",
    var price: Int = 0,
    var currency: String = "",
    var coinAmount: String = "",
    var bonusAmount: String = "",
    var paymentMethod: String = "",
)
