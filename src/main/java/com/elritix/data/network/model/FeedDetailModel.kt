/*
 * Decodes one feed entry with its text, image strings, reply flag and creation time; is_reply and
 * create_time map to camel case, and absent keys give false, 0 or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    val id: Int = 0,
    val content: String = "",
    val images: List<String> = emptyList(),
    @Json(name = "is_reply") val isReply: Boolean = false,
    @Json(name = "create_time") val createTime: Long = 0L
)
