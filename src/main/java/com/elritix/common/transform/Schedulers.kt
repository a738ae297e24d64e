/*
 * Two transformers, one for Single and one for Completable, that subscribe on the io scheduler and
 * deliver on the Android main thread.
 */
package com.elritix.common.transform

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the io scheduler, results on the main thread. */
fun <T> applyScheduler(): SingleTransformer<T, T> =
    SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

/**
 * Each call builds a new transformer; a Completable carries no item type, so this needs no type
 * parameter.
 */
fun applyCompletableScheduler(): CompletableTransformer =
    CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
