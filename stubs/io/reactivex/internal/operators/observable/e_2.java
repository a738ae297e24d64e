// Stand-in for RxJava's ObservableObserveOn, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class e_2 extends lf.n_2 {
    private final Object source;
    private final Scheduler scheduler;

    public e_2(Object source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void g(r_2 observer) { b_2.observable(source).observeOn(scheduler).subscribe(observer); }
}
