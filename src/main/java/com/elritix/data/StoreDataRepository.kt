/*
 * Reads and writes the store screen's recommendations, banners and navigation through a per-user
 * key/value cache, and fetches paged "more" recommendations from the network. Each save writes a
 * JSON list plus a millisecond timestamp under a paired key. The get methods build flowables from
 * cache-reading sources on the io scheduler, then map each result through a
 * RepositoryFunctionAdapter. The save methods must keep building keys exactly as those sources
 * read them, or cached entries will no longer be found.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.k0_2
import io.reactivex.internal.operators.flowable.t0_2
import io.reactivex.internal.operators.single.e_2
import java.util.concurrent.TimeUnit
import reactive.FlowableStream
import reactive.SingleStream
import scheduler.SchedulerPool

class StoreDataRepository(
    val coreStore: CoreStore
) {

    /**
     * 5 minutes, or 300,000 ms.
     */
    val cacheTtl = TimeUnit.MINUTES.toMillis(5)
    val delay = TimeUnit.SECONDS.toMillis(0)

    /** How long cached navigation stays fresh when the long expiry is asked for: one day. */
    val navigationCacheTtl = TimeUnit.DAYS.toMillis(1)

    /**
     * The list is written before its time key, so a timestamp is only stored after a list has been
     * written.
     */
    private fun <T> saveList(key: String, timeKey: String, type: Class<T>, list: List<T>) {
        val cache = coreStore.cache
        cache.putString(key, json.listToJson(cache.client.moshi(), type, list))
        cache.putLong(timeKey, System.currentTimeMillis())
    }

    /** Caches the recommendations under the keys StoreCacheOnSubscribe reads. */
    fun saveNewTypeStoreRecommend(type: Int, list: List<StoreRecommendModel>) {
        // Keys carry the language prefix and the user id, so each language and each account gets
        // its own entry. For example, lang "en", type 2 and user 7 give
        // "en:store_recommend_new_type2_7".
        val lang = coreStore.cache.m("system:lang")
        val userId = coreStore.getUserId()
        saveList(lang + ":store_recommend_new_type" + type + "_" + userId,
            lang + ":store_recommend_new_type_time" + type + "_" + userId, StoreRecommendModel::class.java, list)
    }

    fun saveStoreBanner(type: Int, flag: Int, list: List<BannerModel>) {
        val lang = coreStore.cache.m("system:lang")
        val userId = coreStore.getUserId()
        // The flag is part of both keys, so banners saved with different flags do not overwrite
        // each other.
        saveList(lang + ":store_banner" + type + "_" + userId + "_" + flag,
            lang + ":store_banner_time" + type + "_" + userId + "_" + flag, BannerModel::class.java, list)
    }

    /** Caches the navigation under the keys StoreNavigationSource reads. */
    fun saveStoreNavigation(type: Int, list: List<StoreNavigationModel>) {
        val userId = coreStore.getUserId()
        // Navigation keys have no language prefix, so one saved navigation serves every language
        // for that user and type.
        saveList("store_navigation" + type + "_" + userId, "store_navigation_time" + type + "_" + userId,
            StoreNavigationModel::class.java, list)
    }

    fun getNewTypeStoreRecommend(
        type: Int?,
        refresh: Boolean,
        sex: Int
    ): k0_2 {
        // With BUFFER every emitted value is kept until it is consumed; the banner and navigation
        // sources use LATEST instead.
        val source = FlowableStream.create(
            StoreCacheOnSubscribe(type, this, refresh, sex),
            BackpressureStrategy.BUFFER
        ).subscribeOn(
            SchedulerPool.io
        )
        return k0_2(source, RepositoryFunctionAdapter(1, NewTypeStoreRecommendMapper), 1)
    }

    fun getStoreBanner(
        type: Int?,
        refresh: Boolean,
        sex: Int
    ): k0_2 {
        val source = FlowableStream.create(
            StoreCacheOnSubscribe(type, this, sex, refresh),
            BackpressureStrategy.LATEST
        ).subscribeOn(
            SchedulerPool.io
        )
        return k0_2(source, RepositoryFunctionAdapter(2, StoreBannerMapper), 1)
    }

    fun getStoreNavigation(
        type: Int?,
        refresh: Boolean
    ): k0_2 {
        // A null type throws NullPointerException here, before any source is built.
        val typeValue = type!!
        val source = FlowableStream.create(
            StoreNavigationSource(this, typeValue, refresh),
            BackpressureStrategy.LATEST
        ).subscribeOn(
            SchedulerPool.io
        )
        return k0_2(source, RepositoryFunctionAdapter(0, StoreNavigationMapper(typeValue)), 1)
    }

    /**
     * The store's "more" books after the first [start] already shown, 12 a page; [section] is the
     * store tab, which this list does not filter on. After a short page (5 books) the next page is
     * asked for, which comes back empty and ends the list.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchRecommends(start: Int, section: Int, channelId: String, secondId: Int?): e_2 =
        getStoreMoreRecommend((start + 11) / 12 + 1, secondId, channelId, 12)

    fun getStoreMoreRecommend(
        page: Int,
        secondId: Int?,
        channelId: String,
        limit: Int?
    ): e_2 {
        // A null secondId falls back to the value from `coreStore.cache.o()`, and a null limit
        // becomes 12. A channelId that is not numeric is sent as null.
        val request: SingleStream<List<BookModel>> = coreStore.network.api.getStoreMoreRecommend(
            secondId ?: coreStore.cache.o(),
            page, limit ?: 12, channelId.toIntOrNull()
        )
        val transformer = TransformSchedulers.lazyTransformer
        val scheduled = v5_2.o(request, request) as SingleStream<*>
        return e_2(scheduled, RepositoryFunctionAdapter(5, StoreMoreRecommendMapper), 2)
    }
}
