/*
 * Maps the network flag for whether a book supports audio into the domain BookAudioSupport, value
 * unchanged.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.BookAudioSupportModel
import me.BookAudioSupport

internal object BookAudioSupportMapper : Function1<BookAudioSupportModel, BookAudioSupport> {
    override fun invoke(it: BookAudioSupportModel) = BookAudioSupport(it.supported)
}
