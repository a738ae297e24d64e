/*
 * Decodes a record that ties a book and a customer to pic, error_count and audit values;
 * snake-case keys such as book_name and nick_name map to camel case.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveChapterModel(
    val id: Int = 0,
    val pic: String = "",
    @Json(name = "error_count") val errorCount: Int = 0,
    val audit: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    val customer: Int = 0,
    @Json(name = "nick_name") val nickName: String = ""
)
