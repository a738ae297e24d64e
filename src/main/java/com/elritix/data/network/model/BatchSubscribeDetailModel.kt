/*
 * One batch subscription record. book_id, book_name, chapter_count and create_time are renamed,
 * create_time is read as a Long, and coin and premium are separate Ints.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
