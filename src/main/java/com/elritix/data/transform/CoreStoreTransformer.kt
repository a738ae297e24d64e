package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.UserDataRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

/**
 * Balance upkeep of the core store: a request that changes the balance asks for a refresh once it
 * succeeds, and [transform] turns the stream of refresh requests into the refreshes themselves.
 */
class CoreStoreTransformer<T : Any>(private val coreStore: CoreStore) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.doOnSuccess { coreStore.cancelBalanceRefresh() }

    /** [single] with the balance refresh asked for once it succeeds. */
    fun b(single: Single<T>): Single<T> = single.compose(this)

    /** Each request (a user id) fetches and stores the balance; a failed fetch is dropped. */
    fun transform(requests: Publisher<*>) = io.reactivex.internal.operators.completable.d_2(
        Flowable.fromPublisher(requests).flatMapCompletable {
            UserDataRepository(coreStore).updateUserBalance().onErrorComplete()
        },
        3
    )
}
