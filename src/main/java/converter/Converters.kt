package converter

import com.bumptech.glide.c_2
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.UserModel
import com.elritix.domain.model.Image
import domain.Message
import entity.ShelfItem
import model.ReadProgress
import model.UserInfo
import oe.Benefits
import vd.BookEntity

// Network and database rows to the domain classes the repositories hand on.

fun MessageModel.toBenefits() = Benefits(status_code, status_msg ?: "")

fun ImageModel.toImage() = Image(vert.ifEmpty { url }, horz.ifEmpty { url })

/** A stored book as the screens show it. */
fun BookEntity.toBook() = c_2.toDomainBook(this)

/** entity.ShelfItem carries no fields yet, so the progress starts empty. */
fun ShelfItem.toReadProgress() = ReadProgress()

fun UserModel.toUserInfoResult() = UserInfo(
    id = id, nickname = nickname, avatar = avatar, phone = phone, email = email, vipState = vipState == 1,
    vipExpireTime = vipExpireTime, coin = coin, registerTime = registerTime, lastLoginTime = lastLoginTime,
    premium = premium, dedicatedPremium = dedicatedPremium, checkInDays = checkInDays, isNewUser = isNewUser == 1,
    hasBoundPhone = hasBoundPhone == 1, level = level, ticketCount = ticketCount,
    isThirdPartyAccount = accountType == 2, user_id = id, nick = nickname, name = nickname, loginType = accountType,
    // The server keeps only an address confirmed with its code.
    emailVerify = email.isNotEmpty(),
)

object MessageMapper {
    @JvmStatic
    fun toMessage(model: MessageModel) = Message()
}
