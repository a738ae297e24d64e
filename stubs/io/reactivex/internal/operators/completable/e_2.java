// Stand-in for RxJava's CompletableObserveOn (kind 0) / CompletableSubscribeOn, under the name the
// code calls them by.
package io.reactivex.internal.operators.completable;

import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.functions.b_2;

/**
 * Kind 0 observes on the scheduler; any other kind subscribes on it instead.
 */
public final class e_2 extends lf.c_2 {
    private final Object source;
    private final Scheduler scheduler;
    private final int kind;

    public e_2(Object source, Scheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable c = b_2.completable(source);
        (kind == 0 ? c.observeOn(scheduler) : c.subscribeOn(scheduler)).subscribe(observer);
    }
}
