package me

// The audio files of a chapter.
data class AudioList(
    var audios: String = "",
)
