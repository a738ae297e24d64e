package me

data class AudioInfo(
    var audioUrl: String = "",
    var duration: String = "",
    var size: String = "",
)
