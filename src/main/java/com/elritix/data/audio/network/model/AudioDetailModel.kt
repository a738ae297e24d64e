/*
 * An audio file's JSON details; a missing audio_url leaves audioUrl null, and duration and size
 * default to 0.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioDetailModel(
    @Json(name = "audio_url") val audioUrl: AudioUrlModel? = null,
    val duration: Long = 0L,
    val size: Long = 0L
)
