package com.elritix.common.transform

import io.reactivex.disposables.Disposable

/** Sent when the server answers that the sign-in token is no longer valid. */
object TokenExpiredEvent {
    private const val TAG = "token_expired"

    fun post() = RxBus.emit(TAG)

    fun subscribe(onEvent: (Any?) -> Unit): Disposable =
        RxBus.observe(TAG) { Unit }.subscribe { onEvent(it) }
}
