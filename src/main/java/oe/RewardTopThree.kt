package oe

data class RewardTopThree(
    var item: List<RewardTopThreeItem> = emptyList(),
    var total: Int = 0,
    var text: String = "",
)
