/*
 * Moshi request body for a tag search; unlike the network.request TagsSearchModel, tag_id here is
 * a string.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsSearchModel(
    @Json(name = "tag_id") val tagId: String = "",
    @Json(name = "section_id") val sectionId: Int? = null,
    val page: Int = 0
)
