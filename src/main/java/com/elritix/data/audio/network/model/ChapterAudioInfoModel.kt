/*
 * One chapter's audio as Moshi reads it, keyed by book_id and chapter_id. A missing audio_url
 * leaves audioUrl null, and a missing unlocked flag reads as locked.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterAudioInfoModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    val title: String = "",
    @Json(name = "audio_url") val audioUrl: AudioUrlModel? = null,
    val duration: Long = 0L,
    val size: Long = 0L,
    val price: Int = 0,
    val unlocked: Boolean = false
)
