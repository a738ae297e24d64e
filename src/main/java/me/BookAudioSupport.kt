package me

data class BookAudioSupport(
    var supported: Boolean = false,
)
