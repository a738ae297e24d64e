package com.elritix.common.transform

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** App-wide event bus: events are sent under a tag and observed by tag. */
object RxBus {
    private val bus = PublishProcessor.create<Pair<String, Any>>().toSerialized()

    fun emit(tag: String, value: Any? = null) {
        bus.onNext(tag to (value ?: Unit))
    }

    /** The events sent under [tag], each passed through [map] (a tag sent without a value gives null). */
    fun <T : Any> observe(tag: String, map: (Any?) -> T): Flowable<T> =
        bus.filter { it.first == tag }.map { map(it.second.takeIf { v -> v != Unit }) }
}
