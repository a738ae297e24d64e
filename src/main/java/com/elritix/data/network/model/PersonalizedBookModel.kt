/*
 * Decodes a book card whose nested chapter_pre object becomes a ChapterPreModel, built from its
 * defaults when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Only cover may be null; labels is a list of strings, and update_time, word_count and
 * chapter_count map to camel-case numbers that default to 0.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedBookModel(
    val id: Int = 0,
    val name: String = "",
    val cover: ImageModel? = null,
    @Json(name = "chapter_pre") val chapterPre: ChapterPreModel = ChapterPreModel(),
    val author: String = "",
    val status: Int = 0,
    @Json(name = "last_chapter") val lastChapter: String = "",
    @Json(name = "update_time") val updateTime: Long = 0L,
    val tagline: String = "",
    val labels: List<String> = emptyList(),
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0
)
