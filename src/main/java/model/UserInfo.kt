package model

// The signed-in user: profile, VIP state and balances.
data class UserInfo(
    @JvmField var id: Int = 0,
    @JvmField var nickname: String = "",
    @JvmField var avatar: String = "",
    @JvmField var phone: String = "",
    @JvmField var email: String = "",
    @JvmField var vipState: Boolean = false,
    @JvmField var vipExpireTime: Long = 0L,
    @JvmField var coin: Int = 0,
    @JvmField var registerTime: Long = 0L,
    @JvmField var lastLoginTime: Long = 0L,
    @JvmField var premium: Int = 0,
    @JvmField var dedicatedPremium: Int = 0,
    @JvmField var checkInDays: Int = 0,
    @JvmField var isNewUser: Boolean = false,
    @JvmField var hasBoundPhone: Boolean = false,
    @JvmField var isVisitor: Boolean = false,
    @JvmField var level: Int = 0,
    @JvmField var ticketCount: Int = 0,
    @JvmField var isThirdPartyAccount: Boolean = false,
    @JvmField var checkedIn: Boolean = false,
    @JvmField var emailVerify: Boolean = false,
    @JvmField var bonusCoin: Int = 0,
    @JvmField var user_id: Int = 0,
)
