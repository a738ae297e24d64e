/*
 * Decodes a feedback entry with Int status and reply values, a link string, and create_time and
 * update_time as Longs.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFeedModel(
    val id: Int = 0,
    val content: String = "",
    val status: Int = 0,
    val reply: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "update_time") val updateTime: Long = 0L,
    val link: String = ""
)
