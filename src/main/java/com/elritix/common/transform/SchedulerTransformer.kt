/*
 * Moves an Rx source's subscription to the io scheduler and its results to the main thread,
 * choosing the branch by the source's runtime type.
 */
package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Puts any Rx source on the io scheduler with results on the main thread, keeping its kind. */
@Suppress("UNCHECKED_CAST")
class SchedulerTransformer {
    /**
     * A Single comes back wrapped by lf.x_2.of and a Completable by lf.c_2.of. Maybe, Flowable and
     * Observable keep their own type. Any other value is returned unchanged.
     */
    fun transform(source: Any): Any = when (source) {
        is Single<*> -> lf.x_2.of((source as Single<Any>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
        is Completable -> lf.c_2.of(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
        is Maybe<*> -> source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        is Flowable<*> -> source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        is Observable<*> -> source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        else -> source
    }
}
