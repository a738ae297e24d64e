package model

// What watching a rewarded ad earned: coins or bonus coins, and whether the user must be reloaded.
data class Reward(
    var coin: Int = 0,
    var bonusCoin: Int = 0,
    var needsSync: Boolean = false,
)
