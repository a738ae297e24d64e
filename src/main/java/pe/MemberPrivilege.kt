package pe

// A member privilege.
data class MemberPrivilege(
    var name: String = "",
    var icon: String = "",
)
