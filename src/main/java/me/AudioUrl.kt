package me

// An audio file link.
data class AudioUrl(
    var url: String = "",
)
