package me

// A chapter's audio file: its link, length and size.
data class AudioInfo(
    var audioUrl: AudioUrl? = null,
    var duration: Long = 0L,
    var size: Long = 0L,
)
