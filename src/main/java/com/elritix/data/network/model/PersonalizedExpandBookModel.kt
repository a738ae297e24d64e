/*
 * Wraps the expand_book object as expandBook, which becomes an ExpandBookPairModel of two default
 * items when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedExpandBookModel(
    @Json(name = "expand_book") val expandBook: ExpandBookPairModel = ExpandBookPairModel()
)
