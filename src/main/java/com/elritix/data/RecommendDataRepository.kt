/*
 * Serves the store's recommendation, genre, topic, hot-list and paging screens by calling the
 * network api held by CoreStore and turning each response into a display model. Most calls pass
 * the raw Single through ComposeTransformer first and a mapper second. When a gender id is null,
 * most methods fall back to the cache's preferred gender. The two init methods fetch one
 * recommendation list, save its books into a DAO and set a cache flag only after the save returns.
 * Local gives callers the shared cache and the stored section.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.network.model.BookTopicListModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.StoreRecommendModel

import converter.toImage
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RecommendDataRepository(
    val coreStore: CoreStore
) {
    /** The local source the splash reads: the cache and the stored section. */
    val local = Local()

    /**
     * As an inner class, Local reads the enclosing repository's coreStore on every access, and
     * cache is a getter, so nothing is captured when Local is built.
     */
    inner class Local {
        val cache get() = coreStore.cache
        fun section(): Int = coreStore.cache.getSection()
    }

    private val SPAN = TimeUnit.SECONDS.toMillis(0)

    /**
     * The saver gets this repository, so it can use Local; the Completable carries no value, and
     * an api error reaches the subscriber unchanged.
     */
    fun fetchSplashRecommend(): Completable {
        return coreStore.network.api.getSplash()
            .doOnSuccess { SplashRecommendSaver(this).invoke(it) }
            .ignoreElement()
    }


    // Emits the cached recommendation first, then the fresh one from the network.
    fun getRecommendWithCache(genderId: Int?) =
        Flowable.create<RecommendModel>({ emitter ->
            val gender = genderId ?: coreStore.cache.preferredGender()
            // The cached model goes out first only if one exists; with no cache the subscriber
            // sees just the fresh one.
            val cached = coreStore.cache.recommendCache(gender)
            if (cached != null) {
                emitter.onNext(cached)
            }
            try {
                // blockingGet runs on the subscribing thread, because observeOn below only moves
                // downstream delivery to io; if the request fails after a cached item went out,
                // the subscriber gets that item and then the error.
                val fresh = coreStore.network.api.getRecommend("search", gender, null).blockingGet()
                coreStore.cache.saveRecommendCache(gender, fresh)
                emitter.onNext(fresh)
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError drops the error instead of raising it when the subscriber has already
                // cancelled.
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.BUFFER)
            .observeOn(Schedulers.io())
            .map { RecommendMapper(it) }

    /**
     * The gender is resolved once, when this method is called, not on each subscription; a cache
     * read error turns into an empty list, so the Flowable never fails from that read, and the
     * emitter is never completed.
     */
    fun getGenre(genderId: Int?): Flowable<Genre> {
        val gender = genderId ?: coreStore.cache.preferredGender()
        return Flowable.create<List<SearchBookModel>>({ emitter ->
            if (!emitter.isCancelled) {
                coreStore.cache.genreCache().rxSingle(gender)
                    .subscribe({
                        emitter.onNext(it)
                    }, {
                        emitter.onNext(emptyList())
                    })
            }
        }, BackpressureStrategy.LATEST)
            .map { data ->
                Genre(
                    gender = gender,
                    books = data.map { book ->
                        GenreBook(
                            id = book.id,
                            author = book.author,
                            booksForSale = book.booksForSale,
                            cover = book.cover,
                            description = book.description,
                            place = "",
                            section = "",
                            genreId = book.genreId,
                            keywords = book.keywords,
                            rating = book.rating,
                            ratingCount = book.ratingCount,
                            serializeWordCount = book.serializeWordCount,
                            shortComment = book.shortComment,
                            tagName = book.tagName,
                            title = book.title,
                            url = book.url,
                            wordCount = book.wordCount,
                            newChapter = book.newChapter,
                            updateTime = book.updateTime ?: 0
                        )
                    }
                )
            }
    }

    /**
     * Unlike most methods here, a null genderId is passed to the api as it is, with no
     * preferred-gender fallback.
     */
    fun getBookHotList(size: Int, genderId: Int?) =
        coreStore.network.api.getBookHotList(size, genderId)
            .compose(ComposeTransformer<RecommendModel>())
            .map { RecommendMapper(it) }

    /**
     * Single.filter yields a Maybe, and in RxJava 2 an empty Maybe makes flatMapSingle fail with
     * NoSuchElementException, so an empty book list ends in an error and the flag stays unset.
     */
    fun initBookshelf(): Completable {
        return coreStore.network.api.getRecommend("init_bookshelf", coreStore.cache.preferredGender(), null)
            .filter { it.books.isNotEmpty() }
            .map { it.books }
            .flatMapSingle { books ->
                Single.fromCallable {
                    // The save sits in fromCallable, so it runs at subscription, and the flag
                    // below is set only after it returns without throwing.
                    coreStore.database.bookshelfDao().save(books)
                    books
                }
            }
            .doOnSuccess { coreStore.cache.setBookshelfInitialized(true) }
            .ignoreElement()
    }

    /**
     * Same request as initBookshelf, but the books go to bookCommonDao and the library flag is
     * set; each method makes its own network call.
     */
    fun initBookLibrary(): Completable {
        return coreStore.network.api.getRecommend("init_bookshelf", coreStore.cache.preferredGender(), null)
            .filter { it.books.isNotEmpty() }
            .map { it.books }
            .flatMapSingle { books ->
                Single.fromCallable {
                    coreStore.database.bookCommonDao().save(books)
                    books
                }
            }
            .doOnSuccess { coreStore.cache.setLibraryInitialized(true) }
            .ignoreElement()
    }

    /**
     * id.toInt() runs while the call is being built, so a non-numeric id throws
     * NumberFormatException to the caller instead of inside the Single.
     */
    fun getBookStoreMore(
        id: String,
        page: Int,
        genderId: Int?
    ) =
        coreStore.network.api
            .getBookStoreMore(id.toInt(), genderId ?: coreStore.cache.preferredGender(), page)
            .compose(ComposeTransformer<StoreRecommendModel>())
            .map { BookStoreMoreMapper(it) }


    fun getBookTopic(page: Int, genderId: Int?) =
        coreStore.network.api.getBookTopics(3, genderId, page, 15)
            .compose(ComposeTransformer<List<BookTopicModel>>())
            .map { BookTopicMapper(it) }

    fun getBookTopicList(id: Int) =
        coreStore.network.api.getBookTopicList(id)
            .compose(ComposeTransformer<BookTopicListModel>())
            .map { BookTopicListMapper(it) }
            .map(BookTopicListEnricher(this))

    /**
     * Here the mapper runs before ComposeTransformer, and null books are dropped after it.
     */
    fun getEndPageBooks(id: Int, page: Int, rating: Int?, genderId: Int?) =
        coreStore.network.api.getEndPageBooks(
            "book_end",
            id,
            page,
            rating,
            genderId
        )
            .map { EndBookModelDataMapper.transform(it) }
            .compose(ComposeTransformer())
            .map { books -> books.filterNotNull() }

    /** The genres under [parentId] (a store section), as the genre page lists them. */
    fun listGenres(parentId: Int?) =
        coreStore.network.api.listGenres(parentId ?: coreStore.cache.preferredGender())
            .compose(ComposeTransformer<List<com.elritix.data.network.model.GenreModel>>())
            .map { list -> list.map { entity.GenreItem(it.id, it.name, it.cover, it.desc) } }

    /**
     * Both strings go through toInt() as the call is built, so non-numeric input throws at once;
     * inside map, page is the pagination response, which hides the page argument.
     */
    fun getGenreList(
        classType: String,
        targetClassId: String,
        page: Int,
        genderId: Int?,
        sectionId: Int?,
        levelId: Int?
    ) =
        coreStore.network.api
            .getGenreList(classType.toInt(), targetClassId.toInt(), page, 15, genderId ?: coreStore.cache.preferredGender(), sectionId, levelId)
            .compose(ComposeTransformer<PaginationModel<SearchBookModel>>())
            .map { page ->
                // The genre's books as the genre list shows them, with the total for paging.
                pe.HistoryPage(page.data.map {
                    // cover goes through toImage only when it is not null; otherwise the book has
                    // no image.
                    pe.GenreBook(
                        id = it.id, title = it.title, authorName = it.author, wordCount = it.wordCount,
                        intro = it.description, category = it.tagName, updateTime = it.updateTime,
                        cover = it.cover?.toImage(), score = it.rating, status = it.status,
                    )
                }, page.total)
            }

}
