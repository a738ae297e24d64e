package pe

// The VIP pre-order range.
data class VipPreemptInfo(
    var maximum: Int = 0,
    var minimum: Int = 0,
    var increase: Int = 0,
)
