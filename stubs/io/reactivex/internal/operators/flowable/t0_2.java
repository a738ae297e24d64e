// Stand-in for RxJava's FlowableSubscribeOn, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Subscriber;

public final class t0_2 extends lf.e_2<Object> {
    private final Object source;
    private final Scheduler scheduler;

    public t0_2(Object source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        b_2.flowable(source).subscribeOn(scheduler).subscribe(s);
    }
}
