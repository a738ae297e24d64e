/*
 * Ends a failed recommend2 request. It signals the error only when refresh is true and the
 * captured list is null or empty; when not refreshing, it always completes.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import reactive.ObservableEmitter

class Recommend2CacheErrorHandler(
    private val recommend: Recommend2Model,
    private val refresh: Boolean,
    private val emitter: ObservableEmitter<Recommend2Model>
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (recommend.list.isNullOrEmpty().not() || refresh.not()) {
            emitter.onComplete()
        } else {
            emitter.onError(t)
        }
    }
}
