package me

data class AudioUrl(
    var url: String = "",
)
