package model

data class SignInInfo(
    var background: String = "",
    var days: Int = 0,
    var nextReward: String = "",
    var reward: String = "",
)
