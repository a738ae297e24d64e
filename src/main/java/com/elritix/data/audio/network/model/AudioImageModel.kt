/*
 * An audio cover image's path and url, both empty when absent.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioImageModel(
    val path: String = "",
    val url: String = ""
)
