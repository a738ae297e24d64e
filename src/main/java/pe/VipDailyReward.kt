package pe

// A VIP daily reward.
data class VipDailyReward(
    var title: String = "",
    var desc: String = "",
    var received: String = "",
    var icon: String = "",
)
