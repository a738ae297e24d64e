// Stand-in for RxJava's FlowableThrottleFirstTimed, under the name the code calls it by. The
// callers pass no window length: one unit is taken.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class v0 extends lf.e_2<Object> {
    private final Object source;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public v0(Object source, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        b_2.flowable(source).throttleFirst(1, unit, scheduler).subscribe(s);
    }
}
