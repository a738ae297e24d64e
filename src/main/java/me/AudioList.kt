package me

import com.elritix.data.audio.network.model.ChapterAudioInfoModel

// The audio files of a chapter.
data class AudioList(
    var audios: List<ChapterAudioInfoModel> = emptyList(),
)
