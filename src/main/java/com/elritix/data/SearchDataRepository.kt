/*
 * Serves search data to the domain layer: search history from a local database table, hot words
 * and placeholder lists from a day-long local cache refreshed from the remote API, and paged book
 * searches sent straight to the remote API. Everything goes through the single CoreStore passed
 * in, whose cache supplies the current section when a caller passes none. Both cached lists follow
 * one pattern: read stored JSON and its save time under a per-section key, return what is stored
 * at once, and when it is missing or stale start a background fetch that rewrites the cache and
 * then calls RequestCache.refresh with the key used to observe.
 */
package com.elritix.data

import app.reader.common.rx.RequestCache
import app.reader.common.rx.SchedulerTransform
import com.elritix.data.CoreStore
import app.reader.data.local.entity.SearchHistory
import app.reader.domain.model.BookName
import oe.Page
import app.reader.domain.model.PlaceholderList
import model.SearchBook
import app.reader.domain.repository.SearchRepository
import com.google.android.material.internal.ManufacturerUtils
import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.network.model.PlaceholderListModelJsonAdapter
import com.elritix.data.network.request.SearchByBookNameModel
import com.elritix.data.network.request.SearchModel
import com.elritix.data.network.request.TagsSearchModel
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides coreStore and the duration constant, so each call reads the database,
 * cache or API afresh.
 */
class SearchDataRepository(val coreStore: CoreStore) : SearchRepository {

    /**
     * One day in milliseconds, 86,400,000; a cached list counts as stale once its save time is
     * further back than this.
     */
    val cacheDurationMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    override fun searchHistory(section: Int?): Flowable<List<String>> {
        // Passes 5 to the DAO's latest query and returns its Flowable directly.
        return coreStore.localStore.storage.database.searchHistoryDao().latest(5)
    }

    override fun clearSearchHistory() {
        coreStore.localStore.storage.database.searchHistoryDao().clear()
    }

    override fun addSearchHistory(keyword: String) {
        coreStore.localStore.storage.database.searchHistoryDao().insert(SearchHistory(null, keyword))
    }

    override fun hotWords(section: Int?): Flowable<List<String>> {
        return RequestCache.observe("hot_words") {
            // A null section falls back to the section held in the cache, so the key below always
            // names a concrete section.
            val newSection = section ?: coreStore.cache.getSection()

            // Cached words with the time they were saved; a time of 0 means nothing is cached.
            val key = "hot_words:$newSection"
            // An empty default marks the first run; blank JSON skips parsing and yields the pair
            // (0, empty list).
            val json = coreStore.cache.getString(key, "")
            val cached = if (json.isBlank()) {
                Pair(0L, emptyList<String>())
            } else {
                val words = ManufacturerUtils.V(coreStore.cache.provider.moshi(), String::class.java, json)
                // A missing time entry reads as 0, so stored words without a saved time still
                // trigger a refresh below.
                Pair(coreStore.cache.getLong("$key:time", 0L), words ?: emptyList())
            }

            cached
                .run {
                    // Refresh in the background once the cached words are missing or older than a day.
                    if (first == 0L || System.currentTimeMillis() - first > cacheDurationMillis) {
                        // Example: saved at 1,000 and now 86,401,001 gives a gap of 86,400,001,
                        // over the limit, so this fetch starts while the stored words are still
                        // returned at once; with nothing cached, the first call returns an empty
                        // list.
                        coreStore.remoteStore.api.searchHotWords(newSection).doOnSuccess {
                            val saveKey = "hot_words:$newSection"
                            val words = ManufacturerUtils.i3(it)
                            val wordsJson = ManufacturerUtils.t0(
                                coreStore.cache.provider.moshi(),
                                String::class.java,
                                words
                            )
                            coreStore.cache.putString(saveKey, wordsJson)
                            // The save time is written alongside the new JSON so the next read
                            // compares against the moment of this fetch.
                            coreStore.cache.putLong("$saveKey:time", System.currentTimeMillis())
                            // Same key as the observe call above, so renaming one means renaming
                            // the other.
                            RequestCache.refresh("hot_words")
                        }.compose(SchedulerTransform).subscribe()
                    }
                    // The cached words are returned whether or not a fetch started; the fetch
                    // result only lands in the cache.
                    second
                }
        }
    }

    override fun placeholderList(section: Int?, num: Int?): Flowable<PlaceholderList> {
        return RequestCache.observe("placeholder_list") {
            val newSection = section ?: coreStore.cache.getSection()
            // A null count becomes 0 before it is sent to the API.
            val newNum = num ?: 0

            // Cached list with the time it was saved; a time of 0 means nothing is cached.
            val key = "placeholder_list:$newSection"
            val json = coreStore.cache.getString(key, "")
            val cached = if (json.isBlank()) {
                Pair(0L, PlaceholderListModel())
            } else {
                val time = coreStore.cache.getLong("$key:time", 0L)
                // A null parse result is replaced by an empty model on the next line.
                val model = PlaceholderListModelJsonAdapter(coreStore.cache.provider.moshi()).fromJson(json)
                Pair(time, model ?: PlaceholderListModel())
            }

            cached
                .run {
                    // Refresh in the background once the cached list is missing or older than a day.
                    if (first == 0L || System.currentTimeMillis() - first > cacheDurationMillis) {
                        // Same one-day rule as hotWords; both section and count go to the API, but
                        // the cache key holds only the section, so calls with different counts
                        // share one cached list.
                        coreStore.remoteStore.api.searchPlaceholderList(newSection, newNum)
                            .doOnSuccess {
                                val saveKey = "placeholder_list:$newSection"
                                val modelJson =
                                    PlaceholderListModelJsonAdapter(coreStore.cache.provider.moshi()).toJson(it)
                                coreStore.cache.putString(saveKey, modelJson)
                                coreStore.cache.putLong("$saveKey:time", System.currentTimeMillis())
                                RequestCache.refresh("placeholder_list")
                            }.compose(SchedulerTransform).subscribe()
                    }
                    second
                }.run {
                    // Keeps only each item's name, wrapped in a BookName, in the original order.
                    PlaceholderList(items.map { BookName(it.name) })
                }
        }
    }

    override fun searchBookByName(
        bookName: String,
        offset: Int,
        useSection: Boolean
    ): Single<Page<SearchBook>> {
        // When useSection is true the cached section is sent, otherwise null; after the scheduler
        // transform each returned page is turned into a domain page whose items are converted one
        // by one.
        return coreStore.remoteStore.api
            .searchByBookName(
                SearchByBookNameModel(
                    offset,
                    null,
                    bookName,
                    if (useSection) coreStore.cache.getSection() else null
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }

    /**
     * Same request shape and mapping as searchBookByName, but built as a SearchModel and sent to
     * the general search endpoint.
     */
    override fun search(keyword: String, offset: Int, useSection: Boolean): Single<Page<SearchBook>> {
        return coreStore.remoteStore.api
            .search(
                SearchModel(
                    offset,
                    null,
                    keyword,
                    if (useSection) coreStore.cache.getSection() else null
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }

    /**
     * Unlike the keyword searches, the section always falls back to the cached one, no keyword is
     * sent, and the sixth SearchModel argument is set to 3.
     */
    override fun searchHotBook(offset: Int, section: Int?): Single<Page<SearchBook>> {
        return coreStore.remoteStore.api
            .search(
                SearchModel(
                    offset,
                    null,
                    null,
                    section ?: coreStore.cache.getSection(),
                    null,
                    3
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }

    /**
     * Same as searchHotBook except the sixth argument stays null and the ninth is set to 1.
     */
    override fun searchFreeBook(offset: Int, section: Int?): Single<Page<SearchBook>> {
        return coreStore.remoteStore.api
            .search(
                SearchModel(
                    offset,
                    null,
                    null,
                    section ?: coreStore.cache.getSection(),
                    null,
                    null,
                    null,
                    null,
                    1
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }

    /**
     * Fills the fifth SearchModel argument with 2 and passes sort and classId as the sixth and
     * seventh; a null section again falls back to the cached one.
     */
    override fun searchCompletingBook(
        offset: Int,
        section: Int?,
        classId: String?,
        sort: Int?
    ): Single<Page<SearchBook>> {
        return coreStore.remoteStore.api
            .search(
                SearchModel(
                    offset,
                    null,
                    null,
                    section ?: coreStore.cache.getSection(),
                    2,
                    sort,
                    classId
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }

    override fun searchByTags(
        tags: String,
        offset: Int,
        section: Int?
    ): Single<Page<SearchBook>> {
        // The section is sent as given with no fallback to the cached one, so a null section
        // reaches the request as null.
        return coreStore.remoteStore.api
            .searchByTags(
                TagsSearchModel(
                    tags,
                    section,
                    offset,
                    null
                )
            ).compose(SchedulerTransform)
            .map { page -> page.toDomain { page.items.map { model -> ManufacturerUtils.X2(model) } } }
    }
}
