/*
 * Pairs an AuthorModel with the is_followed flag; a missing author decodes to AuthorModel() with a
 * zero id and empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel(
    val author: AuthorModel = AuthorModel(),
    @Json(name = "is_followed") val isFollowed: Boolean = false
)
