/*
 * Decodes a named recommendation with its id and its list of BookModel entries.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendModel(
    val id: Int = 0,
    val name: String = "",
    val books: List<BookModel> = emptyList()
)
