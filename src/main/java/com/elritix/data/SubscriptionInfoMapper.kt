/*
 * Copies a chapter subscription model's book, purchase, membership, discount and ad fields into a
 * ChapterPrice by name, with no conversion.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterSubscribeInfoModel
import oe.ChapterPrice

internal object SubscriptionInfoMapper : (ChapterSubscribeInfoModel) -> ChapterPrice {
    override fun invoke(it: ChapterSubscribeInfoModel): ChapterPrice {
        // All twelve values pass through unchanged; prices and discounts are neither recomputed
        // nor checked here.
        return ChapterPrice(
            bookId = it.bookId,
            bookName = it.bookName,
            autoBuy = it.autoBuy,
            membership = it.membership,
            status = it.status,
            wholeDiscount = it.wholeDiscount,
            point = it.point,
            discount = it.discount,
            memberMonthPrice = it.memberMonthPrice,
            memberQuarterPrice = it.memberQuarterPrice,
            memberDiscount = it.memberDiscount,
            adStatus = it.adStatus
        )
    }
}
