package oe

// A book's top three gift senders.
data class RewardTopThree(
    var item: List<RewardTopThreeItem> = emptyList(),
    var total: Int = 0,
    var text: String = "",
)
