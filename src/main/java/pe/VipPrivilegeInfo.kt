package pe

// The user's VIP level and privileges.
data class VipPrivilegeInfo(
    var title: String = "",
    var icon: String = "",
    var level: Int = 0,
    var desc: String = "",
    var isVip: Boolean = false,
    var growth: String = "",
    var privileges: String = "",
    var nextGrowth: String = "",
    var nextTitle: String = "",
    var nextLevel: String = "",
    var privilegeCount: Int = 0,
    var nextPrivilegeCount: Int = 0,
)
