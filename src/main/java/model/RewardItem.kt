package model

data class RewardItem(
    var p0: Int = 0,
    var p1: Int = 0,
    var ic_send_gift0: String = "",
    var p3: String = "",
    var p4: String = "",
    var amount: Int = 0,
    var image: String = "",
    var unit: Int = 0,
)
