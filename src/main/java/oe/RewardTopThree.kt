package oe

data class RewardTopThree(
    var item: String = "",
    var total: Int = 0,
    var text: String = "",
)
