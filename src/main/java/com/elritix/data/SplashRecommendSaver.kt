package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

/**
 * Stores the splash model as JSON under "<lang>:splash:<userId>"; for example, lang "en" and user
 * 42 give "en:splash:42".
 */
class SplashRecommendSaver(private val repository: RecommendDataRepository) : (SplashModel) -> Unit {

    override fun invoke(t: SplashModel) {
        val cache = repository.coreStore.cache
        val userId = repository.coreStore.getUserId()
        val lang = cache.m("system:lang")
        cache.u(
            "$lang:splash:$userId",
            SplashModelJsonAdapter((cache.b as CacheClient).getSerializer()).toJson(t)
        )
    }
}
