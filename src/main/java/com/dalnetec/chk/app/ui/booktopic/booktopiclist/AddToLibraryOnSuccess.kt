/*
 * When the add-to-library call returns a book, records the book id as added in the view model's
 * book repository.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import model.BookItem

internal class AddToLibraryOnSuccess(private val viewModel: TopicViewModel, private val bookId: Int) : (BookItem) -> Unit {

    override fun invoke(book: BookItem) {
        viewModel.bookRepo.markAddedToLibrary(bookId)
    }

}
