/*
 * Forwards each loaded BookItem into the view model's commentSubject.
 */
package com.dalnetec.chk.app.ui.comment

import model.BookItem

internal class GetBookSuccessHandler(private val viewModel: CommentDataViewModel) : (BookItem) -> Unit {
    override fun invoke(book: BookItem) {
        viewModel.commentSubject.onNext(book)
    }
}
