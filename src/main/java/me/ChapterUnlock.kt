package me

// Whether an audio chapter was unlocked.
data class ChapterUnlock(
    var unlocked: Boolean = false,
    var chapterDetail: AudioChapterDetail = AudioChapterDetail(),
)
