/*
 * Turns a ChapterUnlock into a Single of AudioUnlockResult for a chapter that is still locked,
 * with no audio info attached.
 */
package com.elritix.data.audio

import io.reactivex.SingleSource
import io.reactivex.Single as UnlockSingle
import me.ChapterUnlock
import app.audio.AudioUnlockResult
import z9.Analytics

// try to unlock chapter
internal class ChapterUnlockSingleMapper(
    private val repository: BookAudioDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : Function1<ChapterUnlock, SingleSource<AudioUnlockResult>> {
    override fun invoke(chapterUnlock: ChapterUnlock): SingleSource<AudioUnlockResult> {
        // An unlocked chapter makes invoke throw NullPointerException instead of returning a
        // source.
        if (chapterUnlock.unlocked) {
            throw NullPointerException()
        }
        return UnlockSingle.just(Analytics.toAudioUnlockResult(chapterUnlock, null))
    }
}
