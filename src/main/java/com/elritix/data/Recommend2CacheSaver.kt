/*
 * Caches a Recommend2Model as JSON under a key built from language, app page, o() and user id. It
 * also stores the time under a matching key, then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import reactive.ObservableEmitter

class Recommend2CacheSaver(
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val emitter: ObservableEmitter<Recommend2Model>
) : (Recommend2Model) -> Unit {

    override fun invoke(model: Recommend2Model) {
        with(repository.coreStore.cache) {
            val time = System.currentTimeMillis()
            val userId = repository.coreStore.getUserId().toString()
            val lang = m("system:lang")
            val json = Recommend2ModelJsonAdapter((b as CacheClient).getSerializer()).toJson(model)
            val page = o()
            t(time, "$lang:$appPage:recommend2_time:${page}_$userId")
            // o() is called again for this key, so the time key and data key share a page part
            // only when o() returns the same value both times; lang "en", page "home", o() 4 and
            // user 7 give "en:home:recommend2:4_7".
            u(
                "$lang:$appPage:recommend2:${o()}_$userId",
                json
            )
        }
        emitter.onNext(model)
        emitter.onComplete()
    }
}
