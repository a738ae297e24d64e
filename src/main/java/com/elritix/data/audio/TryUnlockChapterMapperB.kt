/*
 * Duplicate of TryUnlockChapterMapperA; each call forwards its model to Analytics.toChapterUnlock
 * and returns the ChapterUnlock.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import me.ChapterUnlock
import z9.Analytics

internal object TryUnlockChapterMapperB :
    Function1<AudioChapterDetailInfoModel, ChapterUnlock> {
    override fun invoke(it: AudioChapterDetailInfoModel) = Analytics.toChapterUnlock(it)
}
