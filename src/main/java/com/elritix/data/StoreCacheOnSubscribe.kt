/*
 * Serves store recommendation lists (mode 0) or store banners (mode 1) to a Flowable emitter,
 * using the cache first and the network when the cached copy is stale. The two public constructors
 * differ only in the order of forceRefresh and flag, and that order picks the mode. Each branch
 * builds a key from language, type and user id, adding the flag for banners, and decodes the
 * cached JSON list with Moshi. It then judges freshness from the saved time and the repository's
 * delay or cacheTtl. If the copy is stale, it requests the network, then saves and emits the
 * reply.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import util.DateUtils

class StoreCacheOnSubscribe private constructor(
    private val mode: Int,
    private val typeId: Int?,
    private val source: StoreDataRepository,
    private val forceRefresh: Boolean,
    private val flag: Int
) :
    FlowableOnSubscribe<List<Any>> {

    constructor(typeId: Int?, source: StoreDataRepository, forceRefresh: Boolean, flag: Int) :
        this(0, typeId, source, forceRefresh, flag)

    constructor(typeId: Int?, source: StoreDataRepository, flag: Int, forceRefresh: Boolean) :
        this(1, typeId, source, forceRefresh, flag)

    override fun subscribe(emitter: FlowableEmitter<List<Any>>) {
        when (mode) {
            0 -> {
                val cacheData: Pair<Long, List<StoreRecommendModel>?>
                val result: List<StoreRecommendModel>?

                val typeId = typeId ?: source.coreStore.cache.o()
                val coreStore = source.coreStore
                val cache = coreStore.cache
                val userId = coreStore.getUserId().toString()
                val lang = cache.m("system:lang")
                val json = cache.m(lang + ":store_recommend_new_type" + typeId + "_" + userId)
                // A blank entry yields time 0 and a null list, so the freshness check below fails
                // on the list and a request is made.
                cacheData = if (json.isBlank()) {
                    Pair(0L, null)
                } else {
                    val moshi = (cache.b as CacheClient).moshi()
                    val type = Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                    val list = moshi.adapter<List<StoreRecommendModel>>(type).fromJson(json)
                    Pair(cache.l(lang + ":store_recommend_new_type_time" + typeId + "_" + userId), list)
                }
                result = cacheData.second

                //非强制性刷新情况下收到缓存最快处理
                if (!result.isNullOrEmpty() && !forceRefresh) {
                    emitter.onNext(result)
                }
                // forceRefresh only swaps the freshness window from cacheTtl to delay. The cache
                // counts as fresh when it was saved today and is not older than the window. For
                // example, with a 600,000 ms window, an entry saved today 300,000 ms ago skips the
                // network.
                val keepTime = if (forceRefresh) {
                    source.delay
                } else {
                    source.cacheTtl
                }

                //flag 为 1 且有用户时，按注册后是否在 24 小时内重新确定请求参数
                var requestFlag = flag
                if (requestFlag == 1) {
                    val user = coreStore.user
                    if (user != null) {
                        // Registration time is compared in milliseconds. A user registered 10
                        // hours ago keeps flag 1, and one registered 30 hours ago gets 0. Without
                        // a user the flag stays 1.
                        requestFlag = if (System.currentTimeMillis() < user.registerTime + 24 * 3600 * 1000) 1 else 0
                    }
                }

                //判断缓存是否过期
                if (DateUtils.isToday(cacheData.first) &&
                    cacheData.first + keepTime >= System.currentTimeMillis() &&
                    !result.isNullOrEmpty()
                ) {
                    //有缓存且不用请求网络,不会走后续逻辑
                    emitter.onComplete()
                } else {
                    // The reply is saved before it is emitted. On failure, a non-empty cache ends
                    // the stream with onComplete. With forceRefresh, cached items were not emitted
                    // above, so the subscriber then gets completion with no items. An empty cache
                    // passes the error on, and onErrorComplete keeps the inner chain from raising
                    // it again.
                    coreStore.network.api.getNewTypeStoreRecommend(typeId, requestFlag)
                        .compose(ComposeTransformer())
                        .doOnSuccess {
                            source.saveNewTypeStoreRecommend(typeId, it)
                            emitter.onNext(it)
                            emitter.onComplete()
                        }
                        .doOnError {
                            if (result.isNullOrEmpty()) emitter.onError(it) else emitter.onComplete()
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                }
            }

            else -> {
                val cacheData: Pair<Long, List<BannerModel>?>
                val result: List<BannerModel>?

                val typeId = typeId ?: source.coreStore.cache.o()
                val coreStore = source.coreStore
                val cache = coreStore.cache
                val userId = coreStore.getUserId().toString()
                val lang = cache.m("system:lang")
                val json = cache.m(lang + ":store_banner" + typeId + "_" + userId + "_" + flag)
                cacheData = if (json.isBlank()) {
                    Pair(0L, null)
                } else {
                    val moshi = (cache.b as CacheClient).moshi()
                    val type = Types.newParameterizedType(List::class.java, BannerModel::class.java)
                    val list = moshi.adapter<List<BannerModel>>(type).fromJson(json)
                    Pair(cache.l(lang + ":store_banner_time" + typeId + "_" + userId + "_" + flag), list)
                }
                result = cacheData.second

                // Unlike mode 0, non-empty cached banners are emitted even when forceRefresh is
                // set.
                if (!result.isNullOrEmpty()) {
                    emitter.onNext(result)
                }
                val keepTime = if (forceRefresh) {
                    source.delay
                } else {
                    source.cacheTtl
                }

                //判断缓存是否过期
                if (DateUtils.isToday(cacheData.first) &&
                    cacheData.first + keepTime >= System.currentTimeMillis() &&
                    result != null
                ) {
                    //缓存为空列表时也要通知一次
                    if (result.isEmpty()) {
                        emitter.onNext(emptyList())
                    }
                    emitter.onComplete()
                } else {
                    // Here forceRefresh also turns a network failure into an error, even after
                    // cached banners were emitted above. Without forceRefresh, a non-empty cache
                    // completes quietly.
                    coreStore.network.api.getStoreBanner(typeId, flag)
                        .compose(ComposeTransformer())
                        .doOnSuccess {
                            source.saveStoreBanner(typeId, flag, it)
                            emitter.onNext(it)
                            emitter.onComplete()
                        }
                        .doOnError {
                            if (result.isNullOrEmpty() || forceRefresh) emitter.onError(it) else emitter.onComplete()
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                }
            }
        }
    }
}
