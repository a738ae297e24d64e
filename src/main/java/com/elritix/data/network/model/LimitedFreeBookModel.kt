/*
 * Decodes a book entry whose snake-case JSON keys are each renamed by @Json to a camel-case field;
 * cover is the only nullable member.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Two category levels arrive as separate id and name pairs; end_date is read as a Long and
 * word_number as an Int, both 0 when absent.
 */
@JsonClass(generateAdapter = true)
data class LimitedFreeBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "author_name") val authorName: String = "",
    val cover: ImageModel? = null,
    @Json(name = "end_date") val endDate: Long = 0L,
    @Json(name = "category1_id") val category1Id: Int = 0,
    @Json(name = "category1_name") val category1Name: String = "",
    @Json(name = "category2_id") val category2Id: Int = 0,
    @Json(name = "category2_name") val category2Name: String = "",
    @Json(name = "book_short_intro") val bookShortIntro: String = "",
    @Json(name = "word_number") val wordNumber: Int = 0
)
