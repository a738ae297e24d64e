/*
 * Chapter record with prev_id and next_id links, price and vip Ints, and a nullable content.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * content is the only var and is nullable, so it can be assigned after decoding. As a data class
 * property it takes part in equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    val title: String = "",
    var content: String? = null,
    val status: Int = 0,
    val vip: Int = 0,
    val price: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "prev_id") val prevId: Int = 0,
    @Json(name = "next_id") val nextId: Int = 0,
    @Json(name = "next_vip") val nextVip: Int = 0
)
