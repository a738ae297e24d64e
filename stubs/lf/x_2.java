// Stand-in for RxJava's Single, under the name the code calls it by: the common base of the
// stand-in Single operators, with the letter members the code calls on them.
package lf;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.b_2;

public abstract class x_2<T> extends Single<T> {

    /** Single.just */
    public static <T> x_2<T> d(T value) { return of(Single.just(value)); }

    /** Hands on a real Single under this type. */
    public static <T> x_2<T> of(final SingleSource<T> source) {
        if (source instanceof x_2) return (x_2<T>) source;
        return new x_2<T>() {
            @Override protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }
        };
    }

    /** subscribeOn */
    public final x_2<T> i(Scheduler scheduler) { return of(subscribeOn(scheduler)); }

    /** observeOn */
    public final x_2<T> h(Scheduler scheduler) { return of(observeOn(scheduler)); }

    /** onErrorReturnItem */
    public final x_2<T> e(T value) { return of(onErrorReturnItem(value)); }

    /** subscribe() */
    public final b_2 f() { return b_2.wrap(subscribe()); }

    /** subscribe() */
    public final b_2 i() { return b_2.wrap(subscribe()); }

    /** subscribe(onSuccess, onError) */
    public final b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return b_2.wrap(subscribe(onSuccess, onError));
    }

    /** subscribe(onSuccess, onError), with app callback objects */
    public final b_2 a(Object onSuccess, Object onError) {
        return a(io.reactivex.internal.functions.b_2.<T>consumer(onSuccess), io.reactivex.internal.functions.b_2.<Throwable>consumer(onError));
    }

    /** subscribe(observer) */
    public final void g(SingleObserver<? super T> observer) { subscribe(observer); }

    /** subscribe(observer) */
    public final void b(SingleObserver<? super T> observer) { subscribe(observer); }
}
