package com.dalnetec.chk.app.ui.bookshelf.readlog

import com.dalnetec.chk.app.ui.bookshelf.BookshelfFragment
import com.evbetor.app.injection.StoreProvider
import io.reactivex.Single
import model.Book
import model.Book2
import pe.DomainChapter

// The steps that ReadLogFragment and ReadLogViewModel hand to FunctionConsumer.

/** The history list: shown on the page. */
class `ReadLogFragment$ensureSubscribe$bookshelf$1`(private val fragment: ReadLogFragment) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(books: Any?): Any? {
        fragment.refreshData(books as List<Book>)
        return Unit
    }
}

/** Select-all click: selects every row, or clears the selection when all are selected. */
class `ReadLogFragment$ensureSubscribe$1`(private val fragment: ReadLogFragment) : (Any?) -> Any? {
    override fun invoke(click: Any?): Any? {
        if (fragment.mSelectAll.isChecked) fragment.mAdapter.clearSelection() else fragment.mAdapter.selectAll()
        return Unit
    }
}

/** Delete click: deletes the selected books and leaves select mode. */
class `ReadLogFragment$ensureSubscribe$2`(private val fragment: ReadLogFragment) : (Any?) -> Any? {
    override fun invoke(click: Any?): Any? {
        val ids = fragment.mAdapter.selectedIds.toIntArray()
        if (ids.isNotEmpty()) fragment.mViewModel.deleteReadLogBook(*ids)
        (fragment.parentFragment as? BookshelfFragment)?.resetEditor()
        return Unit
    }
}

/** The history rows (book and reading progress) as the page's list rows. */
class `ReadLogViewModel$requestReadLogList$subscribe$1`(private val viewModel: ReadLogViewModel) : (Any?) -> Any? {
    override fun invoke(rows: Any?): Any? {
        val books = (rows as List<*>).map { row ->
            val history = row as Book2
            val progress = history.progress
            Book(
                bookItem = history.book,
                chapter = DomainChapter(
                    id = progress.chapterId, bookId = history.book.id, index = progress.chapterIndex,
                    title = progress.chapterTitle, chapterTitle = progress.chapterTitle,
                    readPosition = progress.chapterIndex,
                ),
                info = Book.Info(id = history.book.id, startChapterId = progress.chapterId),
            )
        }
        viewModel.deleteResult.onNext(books)
        return Unit
    }
}

/** A failed history read leaves the list as it is. */
class `ReadLogViewModel$requestReadLogList$subscribe$2` private constructor() : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = `ReadLogViewModel$requestReadLogList$subscribe$2`()
    }
}

/** Takes the books out of the local history and drops them from the shown list. */
class `ReadLogViewModel$deleteReadLogBook$disposable$1`(
    private val bookIds: IntArray,
    private val viewModel: ReadLogViewModel,
) : (Any?) -> Any? {
    override fun invoke(ids: Any?): Any? {
        bookIds.forEach { viewModel.repository.removeFromHistory(it) }
        val books = viewModel.deleteResult.l() as? List<*> ?: return Unit
        viewModel.deleteResult.onNext(books.filter { (it as Book).bookItem.id !in bookIds })
        return Unit
    }
}

/** Deletes the books from the user's cloud history when signed in. */
class `ReadLogViewModel$deleteReadLogBook$disposable$2`(
    private val viewModel: ReadLogViewModel,
    private val bookIds: IntArray,
) : (Any?) -> Any? {
    override fun invoke(ids: Any?): Any? =
        if (StoreProvider.isSignedIn()) viewModel.repository.deleteCloudHistory(bookIds.map { it.toString() })
        else Single.just(Unit)
}
