package entity

data class CouponPopupInfo(
    var link: String = "",
)
