package me

// Whether a book has audio.
data class BookAudioSupport(
    var supported: Boolean = false,
)
