package repository

import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Book-detail reads built on BookDataRepository's core store. */
object BookRepositoryExt {
    /** The book, from the database or (when missing) the server. */
    @JvmStatic
    fun getBook(repository: BookDataRepository, bookId: Int) =
        Single.fromCallable { repository.coreStore.getBook(bookId) }.subscribeOn(Schedulers.io())

    /** Up to [limit] catalog entries of the book, from chapter [startChapterId] on. */
    @JvmStatic
    fun getChapters(repository: BookDataRepository, bookId: Int, startChapterId: Int, forceRefresh: Boolean, limit: Int) =
        repository.coreStore.network.api.getBookCatalog(bookId, startChapterId, null)
            .compose(ComposeTransformer())
            .map { it.chapters.take(limit) }
            .subscribeOn(Schedulers.io())
}
