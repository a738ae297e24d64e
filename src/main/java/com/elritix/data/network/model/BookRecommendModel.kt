/*
 * Wraps a list of BookRecommendItemModel with version, timestamp, title and description, all using
 * plain key names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookRecommendModel(
    val list: List<BookRecommendItemModel> = emptyList(),
    val version: Int = 0,
    val timestamp: Long = 0L,
    val title: String = "",
    val description: String = ""
)
