package pe

// The coins and vouchers the user gets each day.
data class UserDailyReward(
    var coin: Int = 0,
    var premium: Int = 0,
)
