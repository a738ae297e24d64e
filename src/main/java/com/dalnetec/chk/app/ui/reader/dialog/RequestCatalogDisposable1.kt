/*
 * Pushes the loaded AudioChapter list into the view model's chapters, which
 * BatchSubscribeDisposable2 reads.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import pe.AudioChapter

internal class RequestCatalogDisposable1(private val viewModel: BatchSubscribeViewModel) : Function1<List<AudioChapter>, kotlin.Unit> {
    override fun invoke(it: List<AudioChapter>) {
        viewModel.chapters.onNext(it)
    }
}
