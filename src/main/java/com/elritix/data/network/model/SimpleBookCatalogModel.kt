/*
 * Pairs book_id, renamed bookId, with its SimpleChapterModel list, which is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    val chapters: List<SimpleChapterModel> = emptyList()
)
