/*
 * Moshi request body naming one book and a batch of its chapter ids, with auto_buy and type sent
 * under snake_case keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterBatchModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: IntArray = intArrayOf(),
    @Json(name = "auto_buy") val autoBuy: Boolean = false,
    val type: Int = 0
)
