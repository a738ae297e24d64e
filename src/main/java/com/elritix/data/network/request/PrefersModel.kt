/*
 * Moshi request body for saving preferences: a type, a single exclude_book_ids number and the
 * PrefersItemModel pairs.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrefersModel(
    val type: Int = 0,
    @Json(name = "exclude_book_ids") val excludeBookIds: Int = 0,
    val list: List<PrefersItemModel> = emptyList()
)
