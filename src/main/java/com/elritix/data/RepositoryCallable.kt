/*
 * Builds the reactive source for one book's catalog or one book's details, picked by `kind`. Each
 * branch serves cached data without a request when it is present, fresh and not overridden by
 * `forceRefresh`. Otherwise it builds a network request and chains adapter-wrapped steps after it.
 * In the network path the response step runs first, then a step that holds the cached value from
 * before the request, then a final mapping step. Kinds 0 and 1 expect `owner` to be a
 * BookDataRepository and every other kind a BookShelfDataRepository; any other owner fails its
 * cast.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleChapterModel
import java.util.concurrent.Callable
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import mapper.toModel
import reactive.SingleStream

// kind 0 loads a book catalog, kind 1 a book of the store, any other kind a book of the shelf.
class RepositoryCallable(val owner: Any, val id: Int, val kind: Int, val forceRefresh: Boolean) : Callable<Any> {
    /**
     * The work runs when the callable is invoked, so the database and cache reads happen at that
     * point rather than when the object is built.
     */
    override fun call(): Any {
        val forceRefresh = forceRefresh
        return when (kind) {
                0 -> {
                    val bookId = id
                    val repository = owner as BookDataRepository
                    // A null from the cache becomes an empty list, which is handled the same as
                    // having no cached chapters.
                    val entities: List<SimpleChapterModel> = repository.coreStore.cache.i(bookId) ?: emptyList()
                    // An empty cache always reaches the network, even when `forceRefresh` is
                    // false.
                    if (!forceRefresh && entities.isNotEmpty()) {
                        SingleStream.just(entities.map { it.toModel(bookId) })
                    } else {
                        // The request asks for the catalog with 0 and null as its other two
                        // arguments.
                        val request: SingleStream<SimpleBookCatalogModel> =
                            repository.coreStore.network.api.getBookCatalog(bookId, 0, null)
                        val transformer = TransformSchedulers.lazyTransformer
                        val scheduled = v5_2.o(request, request) as SingleStream<*>
                        val saved = io.reactivex.internal.operators.single.d_2(
                            scheduled, FunctionAdapter(11, BookCatalogMapper(repository, bookId)), 1
                        )
                        val mapped = io.reactivex.internal.operators.single.e_2(
                            saved, FunctionAdapter(12, BookCatalogErrorMapper(bookId)), 2
                        )
                        // BookCatalogFallback holds the chapters that were cached before the
                        // request, so that step can still use them after the request has been
                        // sent.
                        io.reactivex.internal.operators.single.e_2(
                            mapped, FunctionAdapter(13, BookCatalogFallback(entities, bookId)), 1
                        )
                    }
                }
                1 -> {
                    val repository = owner as BookDataRepository
                    val bookId = id
                    val cacheEntity = (repository.coreStore.database.holder.instance as AppDatabase).bookDao().getBook(bookId)
                    // `updateTime` is in seconds and is scaled to milliseconds, and the limit is
                    // 1,800,000 ms. For example, with updateTime 1,700,000,000 and a current time
                    // of 1,700,001,000,000 ms, the age is 1,000,000 ms, so the cached row is used.
                    // A hidden row always goes to the network.
                    if (cacheEntity != null && System.currentTimeMillis() - (cacheEntity.updateTime * 1000L) <= 30.minutes.toLong(DurationUnit.MILLISECONDS) && !forceRefresh && !cacheEntity.hidden) {
                        io.reactivex.internal.operators.single.e_2(
                            SingleStream.just(cacheEntity), FunctionAdapter(10, BookCacheMapper), 2
                        )
                    } else {
                        // `cacheEntity` may be null here, either because no row exists or because
                        // it was stale, hidden or forced past; BookCacheFallback receives it in
                        // that state.
                        val request: SingleStream<BookModel> = repository.coreStore.network.api.getBook(bookId)
                        val transformer = TransformSchedulers.lazyTransformer
                        val scheduled = v5_2.o(request, request) as SingleStream<*>
                        val saved = io.reactivex.internal.operators.single.e_2(
                            scheduled, FunctionAdapter(6, BookRemoteMapper(repository)), 2
                        )
                        val recovered = io.reactivex.internal.operators.single.e_2(
                            saved, FunctionAdapter(8, BookCacheFallback(cacheEntity)), 1
                        )
                        io.reactivex.internal.operators.single.e_2(
                            recovered, FunctionAdapter(9, BookErrorMapper), 2
                        )
                    }
                }
                else -> {
                    // Mirrors kind 1 step for step but goes through the shelf repository and
                    // ShelfFunctionAdapter variants 0 to 3.
                    val repository = owner as BookShelfDataRepository
                    val bookId = id
                    val cacheEntity = (repository.coreStore.database.holder.instance as AppDatabase).bookDao().getBook(bookId)
                    if (cacheEntity != null && System.currentTimeMillis() - (cacheEntity.updateTime * 1000L) <= 30.minutes.toLong(DurationUnit.MILLISECONDS) && !forceRefresh && !cacheEntity.hidden) {
                        io.reactivex.internal.operators.single.e_2(
                            SingleStream.just(cacheEntity), ShelfFunctionAdapter(3, BookShelfCacheMapper), 2
                        )
                    } else {
                        val request: SingleStream<BookModel> = repository.coreStore.network.api.getBook(bookId)
                        val transformer = TransformSchedulers.lazyTransformer
                        val scheduled = v5_2.o(request, request) as SingleStream<*>
                        val saved = io.reactivex.internal.operators.single.e_2(
                            scheduled, ShelfFunctionAdapter(0, BookShelfRemoteMapper(repository)), 2
                        )
                        val recovered = io.reactivex.internal.operators.single.e_2(
                            saved, ShelfFunctionAdapter(1, BookShelfCacheFallback(cacheEntity)), 1
                        )
                        io.reactivex.internal.operators.single.e_2(
                            recovered, ShelfFunctionAdapter(2, BookShelfErrorMapper), 2
                        )
                    }
                }
            }
    }
}
