/*
 * Caches a fetched genre list as JSON under a key scoped by language and section, records a
 * timestamp, then emits the list and completes the emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import json.listToJson
import reactive.ObservableEmitter

class GenreCacheSaver(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: ObservableEmitter<List<GenreModel>>
) : (List<GenreModel>) -> Unit {

    override fun invoke(list: List<GenreModel>) {
        with(repository.coreStore.cache) {
            val lang = m("system:lang")
            val key = "$lang:genre:$sectionId"
            u(
                key,
                listToJson((b as CacheClient).getSerializer(), GenreModel::class.java, list)
            )
            // The time key wraps the full data key in lang again: lang "en" and section 3 give
            // data key "en:genre:3" and time key "en:en:genre:3:time".
            t(System.currentTimeMillis(), "$lang:$key:time")
        }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
