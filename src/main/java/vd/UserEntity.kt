package vd

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A signed-in user (table `user`). The current user is the row holding a token; sign-out clears
 * the token ("update user set token=NULL"), so the login history keeps the row.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var phone: String = "",
    var email: String = "",
    var vipState: Int = 0,
    var vipExpireTime: Long = 0L,
    var coin: Int = 0,
    var registerTime: Long = 0L,
    var lastLoginTime: Long = 0L,
    var premium: Int = 0,
    var dedicatedPremium: Int = 0,
    var checkInDays: Int = 0,
    var isNewUser: Int = 0,
    var hasBoundPhone: Int = 0,
    var isVisitor: Int = 0,
    var token: String? = null,
    var loginTime: Long = 0L,
    var level: Int = 0,
    var ticketCount: Int = 0,
    var isThirdPartyAccount: Boolean = false,
    var vouchers: Int = 0,
    var vipInfo: String? = null,
    var bindAccount: String? = null,
    var checkIn: String? = null,
) {
    /** The nickname under the name the nickname editor uses. */
    var nick: String
        get() = nickname
        set(value) { nickname = value }
}
