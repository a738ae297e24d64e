/*
 * Moshi request body for a title search: word, page and a limit left out when null.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    val word: String = "",
    val page: Int = 0,
    val limit: Int? = null
)
