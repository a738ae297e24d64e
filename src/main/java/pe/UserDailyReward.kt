package pe

data class UserDailyReward(
    var coin: Int = 0,
    var premium: Int = 0,
)
