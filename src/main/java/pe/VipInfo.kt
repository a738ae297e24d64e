package pe

data class VipInfo(
    var expireAt: Long = 0L,
    var isVip: Boolean = false,
)
