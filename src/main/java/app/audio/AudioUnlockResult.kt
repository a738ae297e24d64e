package app.audio

import me.ChapterAudioInfo
import me.ChapterUnlock

/** An unlock attempt on an audio chapter, with the chapter's audio info once it is unlocked. */
data class AudioUnlockResult(
    val chapterUnlock: ChapterUnlock,
    val audioInfo: ChapterAudioInfo?,
)
