/*
 * Wraps a list of BookDetailTodayItemModel together with a content string; both are empty by
 * default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    val data: List<BookDetailTodayItemModel> = emptyList(),
    val content: String = ""
)
