package com.elritix.common.transform

import io.reactivex.Flowable

/**
 * Keyed streams that start again whenever their key is marked changed: get(key) { source }
 * subscribes to the source at once and again after each notifyChanged(key).
 */
object FlowableCache {
    private const val TAG = "flowable_cache_changed"

    @JvmStatic
    fun <T : Any> get(key: String, source: () -> Flowable<T>): Flowable<T> =
        RxBus.observe(TAG) { it as String? ?: "" }
            .filter { it == key }
            .startWith(key)
            .switchMap { source() }

    @JvmStatic
    fun notifyChanged(key: String) = RxBus.emit(TAG, key)
}
