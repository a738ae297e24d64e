/*
 * Serves one navigation type's store entries as a Flowable, first from a per-user cache and then
 * from the network once that cache has expired or is missing. The cached JSON and its save time
 * live under keys built from the navigation type and user id. The network result is written back
 * through the repository.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.applyScheduler
import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import util.isSet

class StoreNavigationSource(
    private val repository: StoreDataRepository,
    private val navigationType: Int,
    private val useLongExpiry: Boolean
) : FlowableOnSubscribe<List<StoreNavigationModel>> {

    override fun subscribe(emitter: FlowableEmitter<List<StoreNavigationModel>>) {
        val cache = repository.coreStore.cache
        val userId = repository.coreStore.getUserId()

        // For navigation type 3 and user 42 this is store_navigation342 followed by _42, giving
        // store_navigation3_42, so each user and type has its own entry.
        val cacheKey = "store_navigation" + navigationType + "_" + userId
        val cacheTimeKey = "store_navigation_time" + navigationType + "_" + userId

        val data = cache.getString(cacheKey)

        val (time, cachedData) = if (data.isBlank()) {
            Pair(0L, null)
        } else {
            val type = Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
            val list = cache.client.moshi().adapter<List<StoreNavigationModel>>(type).fromJson(data)
            Pair(cache.getTime(cacheTimeKey), list)
        }

        // Emit the cached navigation first; the network result follows if the cache has expired.
        if (!cachedData.isNullOrEmpty()) {
            emitter.onNext(cachedData)
        }

        val configTime = if (useLongExpiry) {
            repository.navigationCacheTtl
        } else {
            repository.cacheTtl
        }

        // The cache is fresh when save time plus TTL is not before now: a list saved at 1000 with
        // a TTL of 500 is served from cache until 1500. A cached empty list still emits one empty
        // item before completing.
        if (time.isSet() && time + configTime >= System.currentTimeMillis() && cachedData != null) {
            if (cachedData.isNullOrEmpty()) {
                emitter.onNext(listOf())
            }
            emitter.onComplete()
            return
        }

        repository.coreStore.network.api.getStoreNavigation(navigationType)
            .compose(applyScheduler())
            .doOnSuccess {
                repository.saveStoreNavigation(navigationType, it)

                emitter.onNext(it)
                emitter.onComplete()
            }
            .doOnError {
                // With long expiry, a stale but non-empty cached list that was already emitted
                // stays the answer, so the error is swallowed.
                if (useLongExpiry && !cachedData.isNullOrEmpty()) {
                    emitter.onComplete()
                } else {
                    emitter.onError(it)
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
