package com.elritix.data

import ai.MessageMapper
import com.bumptech.glide.c_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.SignListModel
import com.elritix.data.network.model.SignModel
import com.elritix.data.network.model.UserModel
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.Auth
import com.elritix.domain.model.User
import converter.toImage
import converter.toUserInfoResult
import credentials.ErrorResolver
import domain.BenefitsResult
import domain.ShelfGradeBook
import model.ActCenterItem
import model.ActCenterPage
import model.ActOperationResult
import model.BenefitsCard
import model.SignDay
import model.SignInfo
import model.SignList
import pe.BenefitTask
import mapper.toChapterDetail
import vd.BookShelfEntity
import vd.UserEntity
import zd.DialogRecommendMapper

// The toDomain() family and the other model mappers the repositories of this package call.

fun MessageModel.toDomain() = converter.MessageMapper.toMessage(this)

fun com.elritix.data.network.model.ReadingTimeModel.toDomain() = pe.SubscribeResult(seconds, missions, show, message)

fun AuthModel.toDomain() = Auth()

fun UserModel.toDomain() = toUserInfoResult()

/** A page with the items that [items] maps. */
fun <T, R> PaginationModel<T>.toDomain(items: () -> List<R>) = MessageMapper.toPage(this, items)

fun ChapterDetailModel.toDomain() = toChapterDetail()

fun ChapterDetailNewModel.toDomain() = DialogRecommendMapper.toChapterDetail(this)

fun SelectedRecommendModel.toDomain() = DialogRecommendMapper.toSelectedItem(this)

fun ShelfGradeBookModel.toDomain() =
    ShelfGradeBook(id, name, grade, cover?.toImage(), intro, category, wordCount)

fun PurchaseProductModel.toPayProductItem() = ErrorResolver.toProduct(this)

fun PurchaseProductModel.toPayProductInfo() = ErrorResolver.toProduct(this)

/** The default folder: the first row, if any. */
fun List<*>.toDefaultFolder() = (firstOrNull() as? BookShelfEntity)?.let { c_2.toDomainBookShelf(it) }

// Shelf rows (books and folders alike) as the shelf screens take them.
fun BookShelfEntity.toDomainBookShelf() = c_2.toDomainBookShelf(this)

fun BookShelfEntity.toDomainShelfItem() = toDomainBookShelf()

fun BookShelfEntity.toDomainShelfGroupItem() = toDomainBookShelf()

fun BookShelfEntity.toDomainShelfGroupItemDefault() = toDomainBookShelf()

/** The stored user as the account centre shows it: coins are paid, premium is free. */
fun UserEntity.toDomain() = User(
    avatar = avatar, coinCount = coin + premium, expireTime = vipExpireTime, freeCoins = premium, id = id,
    level = level, name = nickname, paidCoins = coin, checkedIn = checkIn == (System.currentTimeMillis() / 86_400_000L).toString(),
)

/** The welfare page: the check-in week and the tasks (type 2 is a one-time task, any other a daily one). */
fun BenefitsListModel.toDomain() = BenefitsResult(
    checkIn.toSignInfo(),
    BenefitsResult.Tasks(
        dailyTasks = list.filter { it.type != 2 }.map { it.toTask() },
        oneTimeTasks = list.filter { it.type == 2 }.map { it.toTask() },
    ),
)

/** A task's status as the screens read it: 0 under way, 1 to claim, 2 claimed; type 7 shares the app. */
private fun BenefitsModel.toTask() = taskState(status).let { state ->
    BenefitTask(
        actionText = actionText, caption = desc, progress = progress, status = state, title = title, total = target, id = id,
        actionType = state, link = url, action = state, shareType = type,
    )
}

private fun taskState(status: Int) = when (status) {
    2 -> "already_received"
    1 -> "receive"
    else -> "hang_in_the_air"
}

/** The check-in week: each day's state, today's reward and the next one. */
private fun List<SignModel>.toSignInfo() = SignInfo(
    days = map { SignDay(if (it.signed) "signed" else "unsign", it.coin.toString(), it.coin) }.toMutableList(),
    reward = firstOrNull { it.today }?.coin?.toString() ?: "",
    nextReward = drop(indexOfFirst { it.today } + 1).firstOrNull { !it.signed }?.coin?.toString() ?: "",
)

fun SignListModel.toDomain(): SignList = list.toSignInfo()

/** Activity banners, in the server's order. */
fun ActOperationListModel.toDomain() = ActOperationResult(
    list.map { ActOperation(it.image?.url ?: "", it.url, it.id, it.flag) }, list.size,
)

/** A page of the activity centre; state is 0 before the start, 1 underway, 2 ended (times in seconds). */
fun ActOperationListModel.toActCenterPage(): ActCenterPage {
    val now = System.currentTimeMillis() / 1000
    val items = list.map {
        val state = if (now < it.startTime) 0 else if (now > it.endTime) 2 else 1
        ActCenterItem(id = it.id, title = it.title, imageUrl = it.image?.url ?: "", link = it.url,
            startTime = it.startTime, endTime = it.endTime, state = state, desc = it.desc)
    }
    return ActCenterPage(items.toMutableList(), nextId.toIntOrNull() ?: 0)
}

/** The check-in answer as its success dialog shows it. */
fun DialogRecommendModel.toDomain() = DialogRecommendMapper.toDialogRecommend(this)

/** Coupon and benefit cards, in the server's order. */
fun List<BenefitsCardModel>.toDomain() =
    map { BenefitsCard(desc = it.desc, id = it.id, link = it.url, name = it.title, shortDesc = it.desc, status = it.status,
        beginTime = it.beginTime, endTime = it.endTime, usingText = it.usingText, usingTip = it.usingTip) }
