package model

// A coupon pop-up: its text, button and link.
data class CouponPopupInfo(
    var actionLink: String = "",
    var buttonText: String = "",
    var desc: String = "",
    var expiryTime: Long = 0L,
    var title: String = "",
    var link: String = "",
)
