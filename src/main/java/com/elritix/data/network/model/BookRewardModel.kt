/*
 * One reward record with user_id, nickname, avatar, amount, rank and a Long create_time; absent
 * keys give zero or empty values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookRewardModel(
    @Json(name = "user_id") val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val amount: Int = 0,
    val rank: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
