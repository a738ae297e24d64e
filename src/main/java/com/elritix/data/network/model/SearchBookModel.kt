/*
 * Decodes one search hit, mapping snake-case keys such as books_for_sale, genre_id and
 * serialize_word_count to camel-case fields through @Json.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * cover is the only nullable field; rating is a Float, update_time a Long and the other numbers
 * Ints, while text fields such as keywords, tag_name and new_chapter default to empty strings.
 */
@JsonClass(generateAdapter = true)
data class SearchBookModel(
    val id: Int = 0,
    val author: String = "",
    @Json(name = "books_for_sale") val booksForSale: Int = 0,
    val cover: ImageModel? = null,
    val description: String = "",
    @Json(name = "genre_id") val genreId: Int = 0,
    val keywords: String = "",
    val rating: Float = 0f,
    val status: Int = 0,
    @Json(name = "rating_count") val ratingCount: Int = 0,
    @Json(name = "serialize_word_count") val serializeWordCount: Int = 0,
    @Json(name = "short_comment") val shortComment: String = "",
    @Json(name = "tag_name") val tagName: String = "",
    val title: String = "",
    val url: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "new_chapter") val newChapter: String = "",
    @Json(name = "update_time") val updateTime: Long = 0L
)
