package model

data class UserInfo(
    var bonusCoin: String = "",
    var coin: Int = 0,
    var email: String = "",
    var emailVerify: String = "",
    var user_id: String = "",
)
