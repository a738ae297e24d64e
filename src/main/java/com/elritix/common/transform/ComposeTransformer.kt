package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lf.x_2

/**
 * Runs a request on the io scheduler and hands its result over on the main thread. The result is
 * an lf.x_2, the Single type that callers cast it to.
 */
class ComposeTransformer<T> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> =
        x_2.of(upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
}
