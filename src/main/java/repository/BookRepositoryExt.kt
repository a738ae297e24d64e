package repository

import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.BookDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pe.AudioChapter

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

    /** The book's whole catalog as the reader and its batch-subscribe dialog list it. */
    @JvmStatic
    fun getCatalog(repository: BookDataRepository, bookId: Int, silent: Boolean): Single<List<AudioChapter>> =
        getChapters(repository, bookId, 0, !silent, Int.MAX_VALUE)
            .map { chapters -> chapters.map { AudioChapter(it.id, it.title, it.vip) } }
}
