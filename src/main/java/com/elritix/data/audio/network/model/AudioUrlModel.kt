/*
 * The JSON object that wraps an audio URL; url defaults to empty.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioUrlModel(
    val url: String = ""
)
