/*
 * A list of chapter audio entries, which is empty when the JSON has no audios.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterAudiosModel(
    val audios: List<ChapterAudioInfoModel> = emptyList()
)
