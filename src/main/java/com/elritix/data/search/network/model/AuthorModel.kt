/*
 * Holds one author as the search JSON sends it: each snake_case key maps to one field, and a key
 * the JSON leaves out keeps its default of an empty string or 0.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorModel(
    @Json(name = "author_avatar")
    val authorAvatar: String = "", // string
    @Json(name = "author_name")
    val authorName: String = "", // string
    @Json(name = "user_id")
    val userId: Int = 0, // integer
    @Json(name = "fans_number")
    val fansNumber: Int = 0, // integer
    @Json(name = "author_home_link")
    val authorHomeLink: String = "" // string
)
