package com.dalnetec.chk.app.ui.reader.dialog

import com.elritix.data.network.request.ChapterBatchModel
import io.reactivex.schedulers.Schedulers
import lf.c_2

/**
 * Buys the chapters of the ids array for the view model's book.
 */
internal class BatchSubscribeDisposable4(private val viewModel: BatchSubscribeViewModel) : Function1<IntArray, c_2> {
    override fun invoke(it: IntArray): c_2 {
        return c_2.of(viewModel.repository.store.remote.api.batchSubscribe(ChapterBatchModel(viewModel.bookId, it, true, 1))
            .ignoreElement().subscribeOn(Schedulers.io()))
    }
}
