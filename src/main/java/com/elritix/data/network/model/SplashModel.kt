/*
 * Decodes a splash entry whose type is a String; start_time and end_time are Longs and book_id is
 * an Int, all renamed by @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashModel(
    val type: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    val duration: Int = 0,
    val image: String = "",
    val description: String = "",
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    val content: String = ""
)
