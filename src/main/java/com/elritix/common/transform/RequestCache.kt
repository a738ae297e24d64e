package com.elritix.common.transform

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last answer of each keyed request in memory; when a later request under the same key
 * fails, the kept answer is given instead of the error.
 */
object RequestCache {
    private val answers = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> fetch(key: String, request: () -> Single<T>): Single<T> =
        Single.defer { request() }
            .doOnSuccess { answers[key] = it }
            .onErrorResumeNext { e: Throwable ->
                val kept = answers[key] as T?
                if (kept != null) Single.just(kept) else Single.error(e)
            }
}
