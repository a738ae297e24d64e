/*
 * Wraps the audios of a chapter audio model in an AudioList without changing them.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.ChapterAudiosModel
import me.AudioList

internal object AudioListMapper : Function1<ChapterAudiosModel, AudioList> {
    override fun invoke(it: ChapterAudiosModel) = AudioList(it.audios)
}
