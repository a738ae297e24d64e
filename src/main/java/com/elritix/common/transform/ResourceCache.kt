package com.elritix.common.transform

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.k0_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed resources kept in memory: a load gives the kept value at once (when there is one) and
 * then the fresh answer of the request; a failed request after a kept value ends quietly.
 */
object ResourceCache {
    private val values = ConcurrentHashMap<String, Any>()

    fun <T : Any> load(key: String, request: () -> Single<T>): k0_2 {
        val flow = Flowable.defer {
            val fetch = request().doOnSuccess { values[key] = it }.toFlowable()
            val kept = values[key]
            if (kept == null) fetch.map { it as Any } else Flowable.just(kept).concatWith(fetch.onErrorResumeNext(Flowable.empty()))
        }
        return k0_2(flow, Function<Any, Any> { it }, 1)
    }
}
