/*
 * Holds id, author_name, avatar and content for a chapter; only author_name is renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    val id: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    val avatar: String = "",
    val content: String = ""
)
