// Stand-in for RxJava's FlowableObserveOn, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Scheduler;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Unlike RxJava's FlowableObserveOn, which also takes delayError and prefetch, this always uses
 * observeOn's defaults.
 */
public final class x_2 extends lf.e_2<Object> {
    private final Object source;
    private final Scheduler scheduler;

    public x_2(Object source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        b_2.flowable(source).observeOn(scheduler).subscribe(s);
    }
}
