package com.elritix.data

import com.bumptech.glide.c_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import io.reactivex.Single
import io.reactivex.SingleSource
import mapper.toModel
import model.BookItem
import model.Chapter
import vd.BookEntity

// The steps of RepositoryCallable: a book's catalog, and a book from the cache or the server.

/** Keeps the fetched catalog in the book's catalog store, where appset.h reads it back. */
internal class BookCatalogMapper(private val repository: BookDataRepository, private val bookId: Int) : (SimpleBookCatalogModel) -> Unit {
    override fun invoke(catalog: SimpleBookCatalogModel) {
        val json = SimpleBookCatalogModelJsonAdapter(repository.coreStore.cache.client.moshi()).toJson(catalog)
        CacheClient.catalogStore(bookId).encode(bookId.toString(), json)
    }
}

/** The fetched catalog's chapters, in book order. */
internal class BookCatalogErrorMapper(private val bookId: Int) : (SimpleBookCatalogModel) -> List<Chapter> {
    override fun invoke(catalog: SimpleBookCatalogModel): List<Chapter> = catalog.chapters.map { it.toModel(bookId) }
}

/** On a failed fetch, the cached chapters when there are any; otherwise the failure. */
internal class BookCatalogFallback(private val cached: List<SimpleChapterModel>, private val bookId: Int) : (Throwable) -> SingleSource<List<Chapter>> {
    override fun invoke(error: Throwable): SingleSource<List<Chapter>> =
        if (cached.isEmpty()) Single.error(error) else Single.just(cached.map { it.toModel(bookId) })
}

internal object BookCacheMapper : (BookEntity) -> BookItem {
    override fun invoke(entity: BookEntity): BookItem = c_2.toDomainBook(entity)
}

/** Stores the fetched book and hands on the stored row. */
internal class BookRemoteMapper(private val repository: BookDataRepository) : (BookModel) -> BookEntity {
    override fun invoke(model: BookModel): BookEntity = repository.coreStore.database.saveBook(c_2.toBookEntity(model))
}

/** On a failed fetch, the cached book when there is one; otherwise the failure. */
internal class BookCacheFallback(private val cached: BookEntity?) : (Throwable) -> SingleSource<BookEntity> {
    override fun invoke(error: Throwable): SingleSource<BookEntity> = cached?.let { Single.just(it) } ?: Single.error(error)
}

internal object BookErrorMapper : (BookEntity) -> BookItem {
    override fun invoke(entity: BookEntity): BookItem = c_2.toDomainBook(entity)
}

internal object BookShelfCacheMapper : (BookEntity) -> BookItem {
    override fun invoke(entity: BookEntity): BookItem = c_2.toDomainBook(entity)
}

/** Stores the fetched book and hands on the stored row. */
internal class BookShelfRemoteMapper(private val repository: BookShelfDataRepository) : (BookModel) -> BookEntity {
    override fun invoke(model: BookModel): BookEntity = repository.coreStore.database.saveBook(c_2.toBookEntity(model))
}

/** On a failed fetch, the cached book when there is one; otherwise the failure. */
internal class BookShelfCacheFallback(private val cached: BookEntity?) : (Throwable) -> SingleSource<BookEntity> {
    override fun invoke(error: Throwable): SingleSource<BookEntity> = cached?.let { Single.just(it) } ?: Single.error(error)
}

internal object BookShelfErrorMapper : (BookEntity) -> BookItem {
    override fun invoke(entity: BookEntity): BookItem = c_2.toDomainBook(entity)
}
