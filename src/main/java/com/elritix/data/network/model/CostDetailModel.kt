/*
 * One cost record linking book_id, chapter_id and batch_id to coin and premium amounts, with
 * create_time read as a Long.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CostDetailModel(
    val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "batch_id") val batchId: Int = 0
)
