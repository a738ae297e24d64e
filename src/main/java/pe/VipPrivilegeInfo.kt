package pe

// The user's VIP level and privileges.
data class VipPrivilegeInfo(
    var title: String = "",
    var icon: String = "",
    var level: Int = 0,
    var desc: String = "",
    var isVip: Boolean = false,
    var growth: Int = 0,
    var privileges: List<MemberPrivilege> = emptyList(),
    var nextGrowth: Int = 0,
    var nextTitle: String = "",
    var nextLevel: Int = 0,
    var privilegeCount: Int = 0,
    var nextPrivilegeCount: Int = 0,
)
