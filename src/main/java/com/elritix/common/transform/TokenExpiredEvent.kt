package com.elritix.common.transform

import io.reactivex.disposables.Disposable

/** Sent, with the Authorization header that the refused request carried, when the server answers that the sign-in token is no longer valid. */
object TokenExpiredEvent {
    private const val TAG = "token_expired"

    fun post(token: String? = null) = RxBus.emit(TAG, token)

    fun subscribe(onEvent: (Any?) -> Unit): Disposable =
        RxBus.observe(TAG) { it ?: Unit }.subscribe { onEvent(it) }
}
