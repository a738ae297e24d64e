/*
 * Adapts Analytics.toChapterAudioInfo into a one-argument function so a chapter audio info model
 * can be mapped directly.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import me.ChapterAudioInfo
import z9.Analytics

internal object ChapterAudioInfoMapperA : Function1<ChapterAudioInfoModel, ChapterAudioInfo> {
    override fun invoke(it: ChapterAudioInfoModel) = Analytics.toChapterAudioInfo(it)
}
