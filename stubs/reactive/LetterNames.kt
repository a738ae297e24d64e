// Stand-in for RxJava 2's stream types, under the names the code calls them by.
package reactive

/** RxJava's Observable. */
typealias Observable<T> = io.reactivex.Observable<T>

/** RxJava's Emitter, the part of ObservableEmitter and FlowableEmitter the cache savers call. */
typealias ObservableEmitter<T> = io.reactivex.Emitter<T>

/** RxJava's Single. */
typealias SingleStream<T> = io.reactivex.Single<T>

/** RxJava's Flowable. */
typealias FlowableStream<T> = io.reactivex.Flowable<T>

/** RxJava's SingleSource. */
typealias SingleSource<T> = io.reactivex.SingleSource<T>

/** RxJava's SingleSource, as flatMap's functions return it. */
typealias SingleProvider<T> = io.reactivex.SingleSource<T>

/** RxJava's CompletableSource, as flatMapCompletable's functions return it. */
typealias RefreshCallback = io.reactivex.CompletableSource

/** RxJava's Scheduler. */
typealias Scheduler = io.reactivex.Scheduler
