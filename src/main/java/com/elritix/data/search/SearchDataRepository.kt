/*
 * Sends book searches to the server API held by `store` and turns each paged response into a
 * SearchResult that keeps the response's hasMore flag and maps every book through a per-search
 * mapper. The keyword, book-name, tag, hot, free and completing searches share one path: build a
 * request model, call SearchApi, then pass the response and a mapping lambda to e_2. When no
 * section id is given, or keyword search asks for filtering, the id is read from the store's pref
 * object. Hot words and the placeholder list go through ResourceCache under a string key instead.
 * Several members only expose the same store parts under the names other callers use.
 */
package com.elritix.data.search

import api.SearchApi
import com.google.android.gms.internal.appset.h
import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.ResourceCache
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import io.reactivex.internal.operators.flowable.k0_2
import io.reactivex.internal.operators.single.e_2
import java.util.concurrent.TimeUnit
import lf.x_2
import oe.SearchResult

/**
 * Every API call casts store.api to h and reads its b as SearchApi, so a store holding other types
 * makes these calls throw ClassCastException.
 */
class SearchDataRepository(
    val store: TypedResourceLoader
) {
    /**
     * TimeUnit turns one day into 86,400,000 milliseconds.
     */
    val oneDayInMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    /** Cached hot words stay fresh for a day. */
    val cacheTtl: Long get() = oneDayInMillis

    /** The search store's cache and server under the names the hot-word helper reads them by. */
    val dataSources = DataSources()

    /**
     * As an inner class, each getter reads the outer store when it is called; remote returns this
     * same instance, so c is reached the same way through either name.
     */
    inner class DataSources {
        val cache: h get() = store.pref as h
        val remote: DataSources get() = this
        val c: SearchApi get() = (store.api as h).b as SearchApi
    }

    /**
     * Keyword search: order, chargeType and maxWordCount are passed as given, null included, and
     * sectionFilter goes into the request's finish field unchanged.
     */
    fun searchBook(
        keyword: String,
        page: Int,
        filter: Boolean,
        order: String?,
        chargeType: Int?,
        maxWordCount: Int?,
        sectionFilter: IntArray
    ): e_2 {
        // A section id is sent only when filter is true; with filter=false the request's sectionId
        // is null whatever the pref holds.
        val biggerSectionId = if (filter) (store.pref as h).o() else null
        val response = ((store.api as h).b as SearchApi).searchBook(
            SearchModel(
                page = page,
                word = keyword,
                sectionId = biggerSectionId?.toString(),
                chargeType = chargeType,
                maxWordCount = maxWordCount,
                order = order,
                finish = sectionFilter
            )
        )
        // The lambda runs per page of results: hasMore is copied over and each book goes through
        // searchBookMapper.
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchBookMapper(
                        book
                    )
                }
            )
        }, 2)
    }

    /**
     * Returns whatever ResourceCache.load gives for the key; the lambda holding the server call is
     * only handed to the cache, so whether it runs on a given call is up to the cache.
     */
    fun searchHotWord(sectionId: Int?): k0_2 {
        // Cached per section. The key includes sectionId.
        return ResourceCache.load("hot_words_$sectionId") {
            ((store.api as h).b as SearchApi).getSearchHotWord(sectionId)
        }
    }

    /** The hot words, as the list of keywords the search hint screen shows (it shuffles them in place). */
    fun getHotKeywords(sectionId: Int?): io.reactivex.Flowable<List<String>> =
        searchHotWord(sectionId).map { ArrayList((it as com.elritix.data.search.network.model.HotWordsModel).list) }

    /** The search store's local side (its extra holder, the search database) as the search hint screen reads it. */
    val localSource: SearchDataRepository get() = this
    /**
     * Raw store.extra typed Any?, so callers must cast it to the type they expect.
     */
    val databaseHolder: Any? get() = store.extra

    fun searchPlaceholderList(sectionId: Int?, limit: Int?): k0_2 {
        // Cached under the single key placeholder_list; sectionId and limit are only used in the
        // request itself.
        return ResourceCache.load("placeholder_list") {
            ((store.api as h).b as SearchApi).getSearchPlaceholderList(sectionId, limit)
        }
    }

    /**
     * Name search always asks for page 0 with no limit, so callers get only the first page.
     */
    fun searchBookByName(bookName: String): e_2 {
        val response = ((store.api as h).b as SearchApi).searchByBookName(
            SearchByBookNameModel(
                word = bookName,
                page = 0,
                limit = null,
            )
        )
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchBookByNameMapper(
                        book
                    )
                }
            )
        }, 2)
    }

    /**
     * The whole tags string goes into tagId, and sectionId is sent as given, null included, with
     * no fallback to the pref value.
     */
    fun searchByTagsNew(tags: String, page: Int, sectionId: Int?): e_2 {
        val response = ((store.api as h).b as SearchApi).searchByTags(
            TagsSearchModel(
                tagId = tags,
                sectionId = sectionId,
                page = page,
            )
        )
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchByTagsNewMapper(
                        book
                    )
                }
            )
        }, 2)
    }

    /** The tag search under the name the tag list screen calls it by. */
    fun searchByTags(tags: String, page: Int, sectionId: Int?): e_2 = searchByTagsNew(tags, page, sectionId)

    /**
     * Hot books are a keyword-less searchBook call with maxWordCount fixed at 3.
     */
    fun searchHotBook(page: Int, sectionId: Int?): e_2 {
        // The same int is sent twice, as the sectionId string and as the only element of finish;
        // with sectionId=null and a pref value of 2 the request holds sectionId "2" and finish
        // [2].
        val biggerSectionId = sectionId ?: (store.pref as h).o()
        val response = ((store.api as h).b as SearchApi).searchBook(
            SearchModel(
                page = page,
                sectionId = biggerSectionId.toString(),
                maxWordCount = 3,
                finish = intArrayOf(biggerSectionId)
            )
        )
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchHotBookMapper(
                        book
                    )
                }
            )
        }, 2)
    }

    /**
     * Free books differ from hot books only by signType = 1 in place of the maxWordCount limit.
     */
    fun searchFreeBook(page: Int, sectionId: Int?): e_2 {
        val biggerSectionId = sectionId ?: (store.pref as h).o()
        val response = ((store.api as h).b as SearchApi).searchBook(
            SearchModel(
                page = page,
                sectionId = biggerSectionId.toString(),
                signType = 1,
                finish = intArrayOf(biggerSectionId)
            )
        )
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchFreeBookMapper(
                        book
                    )
                }
            )
        }, 2)
    }

    /**
     * Here order fills bookStatus rather than order, wordCount fills maxWordCount, and chargeType
     * is fixed at 2.
     */
    fun searchCompletingBook(
        page: Int,
        sectionId: Int?,
        order: String?,
        wordCount: Int?
    ): e_2 {
        val biggerSectionId = sectionId ?: (store.pref as h).o()
        val response = ((store.api as h).b as SearchApi).searchBook(
            SearchModel(
                page = page,
                sectionId = biggerSectionId.toString(),
                chargeType = 2,
                maxWordCount = wordCount,
                bookStatus = order,
                finish = intArrayOf(biggerSectionId)
            )
        )
        // Same paging wrap as the other searches, with searchCompletingBookMapper applied to each
        // book.
        return e_2(v5_2.o(response, response) as x_2<PaginationModel<SearchBookModel>>, {
            SearchResult(it.hasMore,
                it.data.map { book ->
                    searchCompletingBookMapper(
                        book
                    )
                }
            )
        }, 2)
    }
}
