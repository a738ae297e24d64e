/*
 * An audio book in a recommendation list, read by Moshi's generated adapter. The @Json names map
 * snake_case keys onto the camelCase fields, and any missing key keeps its default.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * cover stays null when the JSON has none, while the string fields default to empty.
 */
@JsonClass(generateAdapter = true)
data class AudioRecommendBookModel(
    val id: Int = 0,
    @Json(name = "author_id") val authorId: Int = 0,
    @Json(name = "category_id") val categoryId: Int = 0,
    val name: String = "",
    val author: String = "",
    val status: Int = 0,
    val intro: String = "",
    @Json(name = "last_chapter") val lastChapter: String = "",
    val cover: AudioImageModel? = null,
    val score: Float = 0f,
    val tag: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    val category: String = "",
    @Json(name = "serial_status") val serialStatus: Int = 0,
    @Json(name = "play_count") val playCount: Int = 0,
    @Json(name = "listen_count") val listenCount: Int = 0
)
