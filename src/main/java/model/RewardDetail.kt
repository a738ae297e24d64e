package model

// A gift-sending record.
data class RewardDetail(
    var name: String = "",
    var subtitle: String = "",
    var time: Long = 0L,
    var coin: Int = 0,
    var premium: Int = 0,
)
