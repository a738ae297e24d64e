package com.elritix.data

import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.RewardDetailModel
import model.CostDetail
import model.PaymentRecord
import model.PremiumItem
import model.RecordItem
import model.RewardDetail

// The account record lists as their screens show them. The batch purchase days pass on as the
// server's rows.

/** The chapters bought in a book: title, cost and time. */
internal object AccountDataRepositoryListCostBookDetail1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map {
        val row = it as CostDetailModel
        CostDetail(bookId = row.bookId, chapterTitle = row.chapterTitle, coin = row.coin, premium = row.premium, createTime = row.createTime,
            batchId = row.batchId, batchSubscribe = row.batchId > 0)
    }
}

/** The books bought in: chapters bought, total cost and the last purchase time. */
internal object AccountDataRepositoryListCostBooks1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map {
        val row = it as CostBookModel
        RecordItem(bookId = row.bookId, bookName = row.bookName, coin = row.coin, premium = row.premium,
            chapterCount = row.chapterCount, lastTime = row.lastTime)
    }
}

internal object AccountDataRepositoryListBatchSubscribeDetail1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = list
}

/** A premium grant: how much was given, how much is left, and until when. */
private fun PremiumModel.toPremiumItem() = PremiumItem(
    count = premium, createTime = createTime, expireTime = expiryTime, remaining = remain,
    status = status, title = title, premiumCount = premium, id = id.toLong(),
    description = description, buttonText = buttonText, productId = productId,
)

internal object AccountDataRepositoryListPremiumLog1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map { (it as PremiumModel).toPremiumItem() }
}

internal object AccountDataRepositoryListOldPremiumLog1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map { (it as PremiumModel).toPremiumItem() }
}

/** A top-up: coins bought, the price paid and the channel it was paid through. */
internal object AccountDataRepositoryListPurchaseDetail1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map {
        val row = it as PurchaseDetailModel
        PaymentRecord(coin = row.coin, money = row.price, payTime = row.createTime, remarkId = row.id, vendor = row.channel)
    }
}

/** A gift sent to a book: the book, the gift and its cost. */
internal object AccountDataRepositoryListRewardLog1 : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? = (list as List<*>).map {
        val row = it as RewardDetailModel
        RewardDetail(name = row.bookName, subtitle = row.giftName, time = row.createTime, coin = row.amount)
    }
}
