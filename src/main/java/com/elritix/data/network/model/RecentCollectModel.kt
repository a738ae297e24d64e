/*
 * Groups a list of BookModel entries with a total count and a title.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    val books: List<BookModel> = emptyList(),
    val total: Int = 0,
    val title: String = ""
)
