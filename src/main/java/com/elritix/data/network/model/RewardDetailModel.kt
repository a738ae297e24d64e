/*
 * Decodes one reward record with book id and name, an Int amount and gift_name; create_time is a
 * Long that defaults to 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDetailModel(
    val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    val amount: Int = 0,
    @Json(name = "gift_name") val giftName: String = "",
    @Json(name = "create_time") val createTime: Long = 0L
)
