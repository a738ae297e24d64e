package model

data class PaymentRecord(
    var coin: Int = 0,
    var firstMoney: String = "",
    var money: String = "",
    var payTime: Long = 0L,
    var remarkId: Int = 0,
    var vendor: String = "",
)
