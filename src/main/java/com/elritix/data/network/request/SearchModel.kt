/*
 * Moshi request body for a filtered search; page is always sent, while each other filter is
 * nullable, so Moshi drops it from the JSON when unset, and @Json maps the snake_case keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchModel(
    val page: Int = 0,
    val word: String? = null,
    @Json(name = "section_id") val sectionId: String? = null,
    @Json(name = "charge_type") val chargeType: Int? = null,
    @Json(name = "max_word_count") val maxWordCount: Int? = null,
    val order: String? = null,
    @Json(name = "book_status") val bookStatus: String? = null,
    @Json(name = "sign_type") val signType: Int? = null,
    val finish: IntArray? = null
)
