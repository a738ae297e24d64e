/*
 * Success callback of fetchBook that forwards the loaded book to bookSubject.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import model.BookItem

internal class EndPageViewModelFetchBookDisposable1(private val viewModel: EndPageViewModel) : (BookItem) -> Unit {
    override fun invoke(book: BookItem) {
        viewModel.bookSubject.onNext(book)
    }
}
