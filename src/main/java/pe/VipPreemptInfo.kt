package pe

data class VipPreemptInfo(
    var maximum: String = "",
    var minimum: String = "",
    var increase: String = "",
)
