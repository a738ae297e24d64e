/*
 * Ends a failed recommend fetch: it completes when the captured model has at least one book and
 * forwards the error when its books are null or empty.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import reactive.ObservableEmitter

class RecommendCacheErrorHandler(
    private val recommend: RecommendModel,
    private val emitter: ObservableEmitter<RecommendModel>
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (recommend.books.isNullOrEmpty().not()) {
            emitter.onComplete()
        } else {
            emitter.onError(t)
        }
    }
}
