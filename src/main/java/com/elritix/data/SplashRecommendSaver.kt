package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

/**
 * Stores the splash model as JSON under "<lang>:splash:<section>", the key the splash screen
 * reads; for example, lang "en" and section 1 give "en:splash:1".
 */
class SplashRecommendSaver(private val repository: RecommendDataRepository) : (SplashModel) -> Unit {

    override fun invoke(t: SplashModel) {
        val cache = repository.coreStore.cache
        val section = cache.o()
        val lang = cache.m("system:lang")
        cache.u(
            "$lang:splash:$section",
            SplashModelJsonAdapter((cache.b as CacheClient).getSerializer()).toJson(t)
        )
    }
}
