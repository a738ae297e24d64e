package pe

// The VIP pre-order range.
data class VipPreemptInfo(
    var maximum: String = "",
    var minimum: String = "",
    var increase: String = "",
)
