// Stand-in for RxJava's Observable, under the name the code calls it by: the common base of the
// stand-in Observable operators, with the letter members the code calls on them. g(observer) is
// its subscribeActual.
package lf;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.b_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.d0_2;
import io.reactivex.internal.operators.observable.e_2;
import java.util.concurrent.TimeUnit;

public abstract class n_2 extends Observable<Object> {

    protected abstract void g(r_2 observer);

    @Override
    protected final void subscribeActual(Observer<? super Object> observer) { g(r_2.of(observer)); }

    /** Hands on a real Observable under this type. */
    @SuppressWarnings("unchecked")
    public static n_2 of(final ObservableSource<?> source) {
        if (source instanceof n_2) return (n_2) source;
        return new n_2() {
            @Override protected void g(r_2 observer) { ((ObservableSource<Object>) source).subscribe(observer); }
        };
    }

    /** observeOn */
    public final e_2 b(Scheduler scheduler) { return new e_2(this, scheduler); }

    /** observeOn */
    public final e_2 c(Scheduler scheduler) { return new e_2(this, scheduler); }

    /** switchMap, to whatever source the callback answers */
    public final n_2 b(Object mapper) {
        final io.reactivex.functions.Function<Object, Object> f = io.reactivex.internal.functions.b_2.function(mapper);
        return of(switchMap(t -> io.reactivex.internal.functions.b_2.toObservable(f.apply(t))));
    }

    /** onErrorReturnItem */
    public final n_2 c(Object item) { return of(onErrorReturnItem(item)); }

    /** subscribeOn */
    public final n_2 h(Scheduler scheduler) { return of(subscribeOn(scheduler)); }

    /** subscribe() */
    public final b_2 d() { return b_2.wrap(subscribe()); }

    /** subscribe() */
    public final b_2 e() { return b_2.wrap(subscribe()); }

    /** subscribe(onNext, onError, onComplete) */
    public final b_2 e(Consumer<Object> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return b_2.wrap(subscribe(onNext, onError, onComplete));
    }

    /** subscribe(onNext, onError, onComplete), with app callback objects */
    public final b_2 e(Object onNext, Object onError, Object onComplete) {
        return e(io.reactivex.internal.functions.b_2.consumer(onNext), io.reactivex.internal.functions.b_2.<Throwable>consumer(onError),
                io.reactivex.internal.functions.b_2.action(onComplete));
    }

    /** subscribe(onNext) */
    public final b_2 f(Consumer<Object> onNext) { return b_2.wrap(subscribe(onNext)); }

    /** subscribe(onNext), with an app callback object */
    public final b_2 f(Object onNext) { return f(io.reactivex.internal.functions.b_2.consumer(onNext)); }

    /** throttleFirst */
    public final n_2 i(long window, TimeUnit unit) { return of(throttleFirst(window, unit)); }

    /** debounce */
    public final d0_2 j(long timeout, TimeUnit unit) { return new d0_2(this, timeout, unit); }
}
