/*
 * Caches a new-genre list model as JSON, serialized by NewGenreListModelJsonAdapter, under a key
 * scoped by language and section, writes a timestamp, then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import reactive.ObservableEmitter

class NewGenreCacheSaver(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: ObservableEmitter<NewGenreListModel>
) : (NewGenreListModel) -> Unit {

    override fun invoke(new: NewGenreListModel) {
        with(repository.coreStore.cache) {
            val lang = m("system:lang")
            val key = "$lang:newGenre:$sectionId"
            u(
                key,
                NewGenreListModelJsonAdapter((b as CacheClient).getSerializer()).toJson(new)
            )
            // With lang "en" and section 2 the data key is "en:newGenre:2" and this time key is
            // "en:en:newGenre:2:time".
            t(System.currentTimeMillis(), "$lang:$key:time")
        }
        emitter.onNext(new)
        emitter.onComplete()
    }
}
