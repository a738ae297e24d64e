package model

// A payment channel the pay screen offers.
data class ProductItem(
    var code: String = "",
    var name: String = "",
    var icon: String = "",
    var extraDiscount: String = "",
    var channel: String = "",
    var channelCode: String = "",
    var channelName: String = "",
    var operations: List<Any> = emptyList(),
    var channelId: String = "",
    var platform: String = "",
    var paymentType: String = "",
    var countryCode: String = "",
)
