package me

data class ChapterUnlock(
    var unlocked: Boolean = false,
)
