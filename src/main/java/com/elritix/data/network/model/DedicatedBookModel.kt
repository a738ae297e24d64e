/*
 * Book summary with name, book_id, a String cover, intro and a Float score defaulting to 0f.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedBookModel(
    val name: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    val cover: String = "",
    val intro: String = "",
    val score: Float = 0f
)
