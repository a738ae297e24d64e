package com.elritix.common.transform

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lf.x_2
import org.reactivestreams.Publisher
import retrofit2.HttpException

/**
 * Runs a request on the io scheduler and hands its result over on the main thread; an HTTP error
 * answer becomes a [ResolvedErrorException] with the server's status code and message (a 401 also
 * sends [TokenExpiredEvent]). A Single comes back as an lf.x_2, the type callers cast it to.
 */
class ComposeTransformer<T : Any> :
    SingleTransformer<T, T>, ObservableTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

    override fun apply(upstream: Single<T>): SingleSource<T> = x_2.of(
        upstream.onErrorResumeNext { e: Throwable -> Single.error(resolve(e)) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    )
    /** A stand-in Single operator (typed Object) whose values are [T]. */
    @Suppress("UNCHECKED_CAST")
    fun apply(upstream: x_2<*>): SingleSource<T> = apply(upstream as Single<T>)
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
        .onErrorResumeNext { e: Throwable -> Observable.error(resolve(e)) }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream
        .onErrorResumeNext { e: Throwable -> Flowable.error(resolve(e)) }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    override fun apply(upstream: Completable): CompletableSource = upstream
        .onErrorResumeNext { e: Throwable -> Completable.error(resolve(e)) }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val adapter by lazy {
            com.squareup.moshi.Moshi.Builder().build().adapter(MessageModel::class.java)
        }

        fun resolve(e: Throwable): Throwable {
            if (e !is HttpException) return e
            if (e.code() == 401) TokenExpiredEvent.post(e.response()?.raw()?.request?.header("Authorization"))
            // Peeked, not consumed: the same failure may be resolved more than once.
            val body = try { e.response()?.errorBody()?.source()?.peek()?.readUtf8() } catch (t: Throwable) { null }
            val model = try { body?.let { adapter.fromJson(it) } } catch (t: Throwable) { null }
            return if (model != null && model.status_code != 0) ResolvedErrorException(model.status_code, model.status_msg ?: e.message())
            else ResolvedErrorException(e.code(), e.message())
        }
    }
}
