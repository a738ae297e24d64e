package me

// A chapter's audio file: its link, length and size.
data class AudioInfo(
    var audioUrl: String = "",
    var duration: String = "",
    var size: String = "",
)
