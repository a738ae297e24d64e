// Stand-in for RxJava's Flowable, under the name the code calls it by: the common base of the
// stand-in Flowable operators, with the letter members the code calls on them.
package lf;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.b_2;
import io.reactivex.internal.operators.flowable.t0_2;
import io.reactivex.internal.operators.flowable.x_2;
import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

public abstract class e_2<T> extends Flowable<T> {

    /** Flowable.bufferSize() */
    public static final int a = Flowable.bufferSize();

    /** Hands on a real Flowable under this type. */
    @SuppressWarnings("unchecked")
    public static <T> e_2<T> of(final Publisher<T> source) {
        if (source instanceof e_2) return (e_2<T>) source;
        return new e_2<T>() {
            @Override protected void subscribeActual(Subscriber<? super T> s) { source.subscribe(s); }
        };
    }

    /** count ticks 0, 1, ... one unit apart, the first at once, then complete (a countdown) */
    public static e_2<Long> d(long count, TimeUnit unit) { return of(Flowable.intervalRange(0, count, 0, 1, unit)); }

    /** observeOn */
    public final x_2 e(Scheduler scheduler) { return new x_2(this, scheduler); }

    /** subscribeOn */
    public final t0_2 j(Scheduler scheduler) { return new t0_2(this, scheduler); }

    /** subscribe() */
    public final b_2 f() { return b_2.wrap(subscribe()); }

    /** subscribe(onNext, onError) with the given onSubscribe (the code passes RequestMax) */
    public final b_2 g(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Consumer<? super Subscription> onSubscribe) {
        return b_2.wrap(subscribe(onNext, onError, io.reactivex.internal.functions.b_2.c, onSubscribe));
    }
}
