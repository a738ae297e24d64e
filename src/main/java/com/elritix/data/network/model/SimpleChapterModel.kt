/*
 * Decodes a catalog chapter with a title and Int vip and order values; word_count and update_time
 * map to camel case.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleChapterModel(
    val id: Int = 0,
    val title: String = "",
    val vip: Int = 0,
    val order: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L
)
