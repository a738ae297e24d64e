/*
 * Caches a RecommendModel as JSON under a key scoped by language, app page, section and user,
 * writing the time key first, then emits the model and completes the emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import reactive.ObservableEmitter

class RecommendCacheSaver(
    private val repository: RecommendDataRepository,
    private val sect: Int,
    private val appPage: String,
    private val emitter: ObservableEmitter<RecommendModel>
) : (RecommendModel) -> Unit {

    override fun invoke(recommend: RecommendModel) {
        with(repository.coreStore.cache) {
            val time = System.currentTimeMillis()
            val userId = repository.coreStore.getUserId().toString()
            val lang = m("system:lang")
            val json = RecommendModelJsonAdapter((b as CacheClient).getSerializer()).toJson(recommend)
            // For lang "en", appPage "store", sect 2 and user 5 the time key is
            // "en:store:recommend_time:2_5" and the data key is "en:store:recommend:2_5".
            t(time, "$lang:$appPage:recommend_time:${sect}_$userId")
            u(
                "$lang:$appPage:recommend:${sect}_$userId",
                json
            )
        }
        emitter.onNext(recommend)
        emitter.onComplete()
    }
}
