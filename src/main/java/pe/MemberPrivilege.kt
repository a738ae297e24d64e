package pe

data class MemberPrivilege(
    var name: String = "",
    var icon: String = "",
)
