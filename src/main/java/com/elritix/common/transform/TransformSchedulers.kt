package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.SingleTransformer

/** The io-then-main-thread scheduling of the data layer, under the names its callers use. */
object TransformSchedulers {
    /** Work on the io scheduler, results on the main thread (built on first use). */
    @JvmStatic
    val lazyTransformer: Lazy<SingleTransformer<Any, Any>> = lazy { applyScheduler<Any>() }

    @JvmStatic
    val schedulers: SingleTransformer<Any, Any> get() = lazyTransformer.value

    @JvmStatic
    fun applyCompletable(completable: Completable): lf.c_2 = lf.c_2.of(completable.compose(applyCompletableScheduler()))
}

/** Completable scheduling under the name the view models call it by. */
object CompletableTransformer {
    @JvmStatic
    fun applySchedulers(completable: Completable): lf.c_2 = TransformSchedulers.applyCompletable(completable)
}

/** Completable scheduling under the name the end page calls it by. */
object SchedulerComposer {
    @JvmStatic
    fun compose(completable: Completable): lf.c_2 = TransformSchedulers.applyCompletable(completable)
}
