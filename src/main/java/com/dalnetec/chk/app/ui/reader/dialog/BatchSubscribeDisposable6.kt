package com.dalnetec.chk.app.ui.reader.dialog

/**
 * A failed batch purchase: posts false as the subscribe result.
 */
internal class BatchSubscribeDisposable6(private val viewModel: BatchSubscribeViewModel) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        viewModel.subscribeResult.onNext(false)
    }
}
