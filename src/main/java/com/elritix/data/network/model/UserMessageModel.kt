/*
 * Decodes a message with type, title, content and url; is_read becomes isRead, false when absent,
 * and create_time is a Long.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMessageModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val url: String = "",
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "create_time") val createTime: Long = 0L
)
