/*
 * Decodes book_id, chapter_id, total_chapters and status into camel-case Ints, each 0 when absent,
 * so a 0 cannot be told from a missing key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "total_chapters") val totalChapters: Int = 0,
    val status: Int = 0
)
