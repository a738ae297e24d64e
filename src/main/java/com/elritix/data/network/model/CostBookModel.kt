/*
 * Per-book cost summary with coin and premium Ints, chapter_count and a Long last_time; cover is a
 * nullable ImageModel, and book_id and book_name are renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class CostBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    val cover: ImageModel? = null,
    val coin: Int = 0,
    val premium: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_time") val lastTime: Long = 0L
)
