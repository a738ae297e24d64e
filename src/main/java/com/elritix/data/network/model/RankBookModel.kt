/*
 * Decodes a ranked book in which cover is nullable and score is a Float; author_name, hot_value
 * and word_count map to camel case, and other absent keys default to 0 or empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class RankBookModel(
    val id: Int = 0,
    val name: String = "",
    val cover: ImageModel? = null,
    @Json(name = "author_name") val authorName: String = "",
    val intro: String = "",
    val category: String = "",
    val score: Float = 0f,
    @Json(name = "hot_value") val hotValue: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    val status: Int = 0
)
