/*
 * Groups three book lists, recommend and tag_book as BookModel and free_book as FreeBookModel,
 * with category1_id, recommend_time and tag_name; snake-case keys map to camel-case fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceBookListModel(
    val recommend: List<BookModel> = emptyList(),
    @Json(name = "free_book") val freeBook: List<FreeBookModel> = emptyList(),
    @Json(name = "tag_book") val tagBook: List<BookModel> = emptyList(),
    @Json(name = "category1_id") val category1Id: Int = 0,
    @Json(name = "recommend_time") val recommendTime: Long = 0L,
    @Json(name = "tag_name") val tagName: String = ""
)
