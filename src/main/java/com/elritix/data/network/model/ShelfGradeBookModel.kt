/*
 * Decodes a shelf book whose grade is a String and whose cover is nullable; word_count maps to
 * wordCount and defaults to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
    val id: Int = 0,
    val name: String = "",
    val grade: String = "",
    val cover: ImageModel? = null,
    val intro: String = "",
    val category: String = "",
    @Json(name = "word_count") val wordCount: Int = 0
)
