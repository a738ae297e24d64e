package me

data class AudioList(
    var audios: String = "",
)
