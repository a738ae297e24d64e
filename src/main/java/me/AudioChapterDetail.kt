package me

// An audio chapter's content and the audio file parsed from it.
data class AudioChapterDetail(
    var content: String = "",
    var audioInfo: AudioInfo? = null,
)
