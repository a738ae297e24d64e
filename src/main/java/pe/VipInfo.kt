package pe

// Whether the user is VIP and until when.
data class VipInfo(
    var expireAt: String = "",
    var isVip: Boolean = false,
)
