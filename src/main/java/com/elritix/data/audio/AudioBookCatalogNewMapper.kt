/*
 * Same conversion as AudioBookCatalogMapper: each chapter model, in order, becomes an AudioChapter
 * via Analytics.toAudioChapter tagged with bookId.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import pe.AudioChapter
import z9.Analytics

internal class AudioBookCatalogNewMapper(
    private val bookId: Int
) : Function1<SimpleBookCatalogModel, List<AudioChapter>> {
    override fun invoke(it: SimpleBookCatalogModel): List<AudioChapter> =
        it.chapters.map { model -> Analytics.toAudioChapter(model, bookId) }
}
