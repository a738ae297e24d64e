package pe

// A VIP daily reward.
data class VipDailyReward(
    var title: String = "",
    var desc: String = "",
    var received: Boolean = false,
    var icon: String = "",
)
