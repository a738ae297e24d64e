/*
 * Builds an AudioUnlockResult from a chapter audio info, pairing it with the ChapterUnlock
 * captured at construction.
 */
package com.elritix.data.audio

import me.ChapterAudioInfo
import me.ChapterUnlock
import app.audio.AudioUnlockResult
import z9.Analytics

internal class ChapterUnlockResultMapper(
    private val chapterUnlock: ChapterUnlock
) : Function1<ChapterAudioInfo, AudioUnlockResult> {
    override fun invoke(it: ChapterAudioInfo) = Analytics.toAudioUnlockResult(chapterUnlock, it)
}
