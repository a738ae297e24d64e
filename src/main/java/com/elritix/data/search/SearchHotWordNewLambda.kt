/*
 * Returns the cached hot search words at once, and when that cache is empty or stale, starts a
 * background server request whose result is stored back under the same key and announced to
 * listeners.
 */
package com.elritix.data.search

import com.elritix.common.transform.ComposeTransformer
import com.elritix.common.transform.FlowableCache

internal class SearchHotWordNewLambda(
    private val repository: SearchDataRepository
) : () -> List<String> {
    override fun invoke(): List<String> {
        return repository.dataSources.cache.getStringListWithTime("hot_words").let {
            // Reload from the server when nothing is cached yet or the cache is older than cacheTtl
            if (it.first == 0L || System.currentTimeMillis() - it.first > repository.cacheTtl) {
                // The request is fire-and-forget: subscribe() ignores its result, so this call
                // still returns the old cached list.
                repository.dataSources.remote.c.searchHotWordsNew()
                    .doOnSuccess { m ->
                        repository.dataSources.cache.putStringList(
                            "hot_words",
                            m.list.toList()
                        )
                        // Runs only after putStringList, so observers of hot_words read the newly
                        // stored list.
                        FlowableCache.notifyChanged("hot_words")
                    }
                    .compose(ComposeTransformer())
                    .subscribe()
            }
            it.second
        }
    }
}
