// Stand-in for RxJava's Completable, under the name the code calls it by: the common base of the
// stand-in Completable operators, with the letter members the code calls on them.
package lf;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.b_2;
import io.reactivex.functions.Consumer;

public abstract class c_2 extends Completable {

    /** Hands on a real Completable under this type. */
    public static c_2 of(final CompletableSource source) {
        if (source instanceof c_2) return (c_2) source;
        return new c_2() {
            @Override protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
        };
    }

    /** subscribeOn */
    public final c_2 h(Scheduler scheduler) { return of(subscribeOn(scheduler)); }

    /** subscribe() */
    public final b_2 f() { return b_2.wrap(subscribe()); }

    /** subscribe() */
    public final b_2 d() { return b_2.wrap(subscribe()); }

    /** andThen(next) for a Completable, doOnComplete(action) otherwise */
    public final c_2 d(Object next) {
        if (next instanceof CompletableSource) return of(andThen((CompletableSource) next));
        return of(doOnComplete(io.reactivex.internal.functions.b_2.action(next)));
    }

    /** doOnError */
    public final c_2 e(Consumer<? super Throwable> onError) { return of(doOnError(onError)); }
}
