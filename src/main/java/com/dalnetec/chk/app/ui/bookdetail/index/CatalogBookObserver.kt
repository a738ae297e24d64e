/*
 * Publishes each book, then reloads the catalog, forced whenever the latest chapter differs from
 * the last read.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import model.Book

internal class CatalogBookObserver(private val viewModel: CatalogViewModel) : (Book) -> Unit {
    override fun invoke(book: Book) {
        viewModel.bookSubject.onNext(book)
        viewModel.loadCatalog(book.latest_chapter_id != book.last_read_chapter_id)
    }
}
