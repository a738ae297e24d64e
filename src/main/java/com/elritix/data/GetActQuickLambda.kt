/*
 * Returns the cached activity entries whose time window contains the current moment, mapped to
 * domain ActQuick objects. The cached JSON and its store time sit under keys built from the cache
 * prefix and sign(). When the data is stale, invoke starts an API fetch whose success handler,
 * invokeLambda, rewrites both keys and notifies FlowableCache, while the current call still
 * returns the older data.
 */
package com.elritix.data

import com.elritix.common.transform.FlowableCache
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.ActQuickMapModelJsonAdapter

import domain.ActQuick
import domain.ActQuickMap

import java.util.LinkedHashMap

class GetActQuickLambda(private val repository: BenefitsDataRepository) : () -> ActQuickMap {
    override fun invoke(): ActQuickMap {
        val (expiredTime, mapModel) = repository.dataSource.run {
            val uid = sign()
            val prefix = cache.getCacheKeyPrefix()
            val actQuick = cache.getString(prefix + ":act_quick" + uid, "")
            // A blank cache gives timestamp 0, which makes the expiry check below start a fetch.
            if (actQuick.isBlank()) 0L to ActQuickMapModel()
            else {
                val expiredTime = cache.getLong(prefix + ":act_quick_time" + uid, 0L)
                val model = ActQuickMapModelJsonAdapter(cache.cacheClient.getMoshi()).fromJson(actQuick)
                expiredTime to (model ?: ActQuickMapModel())
            }
        }

        // Refresh the cached entries in the background when they are outdated.
        if (expiredTime + repository.cacheExpiryMillis < System.currentTimeMillis()) {
            // The fetch is not awaited, so only later calls see the refreshed cache.
            repository.dataSource.apiHolder.api.getActQuick()
                .doOnSuccess { Companion.invokeLambda(repository, it) }
                .subscribe()
        }

        // Only entries whose time window contains the current time are kept.
        val filtered = mapModel.data.filter {
            // startTime and endTime are in seconds and become milliseconds here, so startTime 1700
            // becomes 1700000. Both bounds are exclusive.
            it.value.startTime * 1000L < System.currentTimeMillis() && it.value.endTime * 1000L > System.currentTimeMillis()
        }
        val model = mapModel.copy(LinkedHashMap(filtered))
        return ActQuickMap(LinkedHashMap(model.data.mapValues { (_, value) ->
            ActQuick(value.id, value.type, value.title, value.image, value.url, value.startTime, value.endTime)
        }))
    }

    companion object {
        /**
         * Writes the store time and the JSON under the same keys that invoke reads.
         */
        private fun invokeLambda(repository: BenefitsDataRepository, data: ActQuickMapModel) {
            repository.dataSource.run {
                val currentTime = System.currentTimeMillis()
                val uid = sign()
                val prefix = cache.getCacheKeyPrefix()
                val json = ActQuickMapModelJsonAdapter(cache.cacheClient.getMoshi()).toJson(data)
                cache.putLong(prefix + ":act_quick_time" + uid, currentTime)
                cache.putString(prefix + ":act_quick" + uid, json)
                FlowableCache.notifyChanged("act_quick")
            }
        }
    }
}
