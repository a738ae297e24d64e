package model

data class SignInfo(
    var days: Int = 0,
    var nextReward: String = "",
    var reward: String = "",
)
