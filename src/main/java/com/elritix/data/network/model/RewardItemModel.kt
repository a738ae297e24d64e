/*
 * Decodes a reward entry whose amount is a String, unlike its Int ids; book_code and book_id are
 * renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardItemModel(
    val id: Int = 0,
    @Json(name = "book_code") val bookCode: String = "",
    val customer: Int = 0,
    val amount: String = "",
    @Json(name = "book_id") val bookId: Int = 0
)
