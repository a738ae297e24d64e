/*
 * Subscription details for a book, combining the auto_buy and membership flags with price and
 * discount Ints.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Eight keys are renamed. member_month_price, member_quarter_price and member_discount are
 * separate Ints, and ad_status is an Int rather than a Boolean, defaulting to 0.
 */
@JsonClass(generateAdapter = true)
data class ChapterSubscribeInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "auto_buy") val autoBuy: Boolean = false,
    val membership: Boolean = false,
    val status: Int = 0,
    @Json(name = "whole_discount") val wholeDiscount: Int = 0,
    val point: Int = 0,
    val discount: Int = 0,
    @Json(name = "member_month_price") val memberMonthPrice: Int = 0,
    @Json(name = "member_quarter_price") val memberQuarterPrice: Int = 0,
    @Json(name = "member_discount") val memberDiscount: Int = 0,
    @Json(name = "ad_status") val adStatus: Int = 0
)
