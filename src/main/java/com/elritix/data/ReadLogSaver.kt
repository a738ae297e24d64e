/*
 * Builds an initial read history for the current user. Each recommended book is paired with a new
 * BookExtensionModel, and the whole list is serialized to JSON and passed to the cache's u under
 * "init_read_history_<userId>".
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.RecommendModel
import json.listToJson

class ReadLogSaver(
    private val repository: RecommendDataRepository
) : (RecommendModel) -> Unit {

    override fun invoke(model: RecommendModel) {
        val coreStore = repository.coreStore
        val cache = coreStore.cache
        val userId = coreStore.getUserId()
        // The timestamp is in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000; it is read
        // once per book, so entries can differ by a second.
        val recommends = model.books.map {
            BookAndExtensionModel(
                it,
                BookExtensionModel(
                    it.id,
                    0,
                    1,
                    0,
                    "",
                    System.currentTimeMillis() / 1000,
                    false,
                    false,
                    userId,
                    false,
                    "",
                    ""
                )
            )
        }
        cache.u(
            "init_read_history_$userId",
            listToJson((cache.b as CacheClient).getSerializer(), BookAndExtensionModel::class.java, recommends.toList())
        )
    }
}
