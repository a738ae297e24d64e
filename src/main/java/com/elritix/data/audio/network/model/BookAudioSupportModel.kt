/*
 * Whether a book has audio; false when the answer omits supported.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAudioSupportModel(
    val supported: Boolean = false
)
