package pe

data class VipInfo(
    var expireAt: String = "",
    var isVip: Boolean = false,
)
