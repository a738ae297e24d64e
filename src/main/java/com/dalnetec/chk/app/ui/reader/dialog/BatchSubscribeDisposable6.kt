package com.dalnetec.chk.app.ui.reader.dialog

/**
 * Takes a Throwable and keeps a reference to its view model.
 */
internal class BatchSubscribeDisposable6(private val viewModel: BatchSubscribeViewModel) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        throw NullPointerException()
    }
}
