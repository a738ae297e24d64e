package pe

data class UserInfo(
    var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var phone: String = "",
    var email: String = "",
    var vipState: Boolean = false,
    var vipExpireTime: Long = 0L,
    var coin: Int = 0,
    var registerTime: Long = 0L,
    var lastLoginTime: Long = 0L,
    var premium: Int = 0,
    var dedicatedPremium: String = "",
    var checkInDays: String = "",
    var isNewUser: Boolean = false,
    var hasBoundPhone: Boolean = false,
    var isVisitor: Boolean = false,
    var level: Int = 0,
    var ticketCount: Int = 0,
    var isThirdPartyAccount: Boolean = false,
)
