/*
 * Holds a book's entire flag, a chapter_ids list of Ints, the auto_buy flag and subscribe_version;
 * the list defaults to empty and the flags to false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    val entire: Boolean = false,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList(),
    @Json(name = "auto_buy") val autoBuy: Boolean = false,
    @Json(name = "subscribe_version") val subscribeVersion: Int = 0
)
