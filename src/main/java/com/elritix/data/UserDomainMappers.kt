package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserBindAccountModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserMessageModel
import model.FeedBack
import model.FeedBackDetail
import model.MessageItem
import model.NotificationSettings
import model.UserFeedBack
import oe.BindAccount
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The user-account answers that UserDataRepository hands on, as its screens read them.

/** Server times are in seconds. */
private fun formatTime(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000L))

/** One entry per sign-in kind; email and phone carry their address as the account name. */
fun UserBindAccountModel.toDomain() = BindAccount(
    listOf(
        BindAccount.Bind("google", "", google),
        BindAccount.Bind("facebook", "", facebook),
        BindAccount.Bind("line", "", line),
        BindAccount.Bind("weixin", "", weixin),
        BindAccount.Bind("email", email, email.isNotEmpty()),
        BindAccount.Bind("phone", phone, phone.isNotEmpty()),
    )
)

/** A count above zero lights the dot. */
fun UserBadgeModel.toDomain() = NotificationSettings(
    benefits = NotificationSettings.Flag(benefits > 0, benefits > 0),
    feedback = NotificationSettings.Flag(feedback > 0, feedback > 0),
    message = NotificationSettings.Flag(message > 0, message > 0),
)

fun UserFeedModel.toDomain() = UserFeedBack(content = content, feedBackNum = reply, time = formatTime(createTime), id = id.toLong(), link = link)

fun FeedDetailModel.toDomain() = FeedBackDetail(
    content = content,
    time = formatTime(createTime),
    images = FeedBack(images),
)

fun PaginationModel<UserMessageModel>.toDomain(): List<MessageItem> = data.map {
    MessageItem(it.content, it.id, if (it.isRead) "read" else "unread", it.createTime, it.title, it.type)
}
