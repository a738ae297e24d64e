// Stand-in for RxJava's CompletablePeek (onError and onComplete callbacks), under the name the
// code calls it by.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.functions.b_2;

public final class f_2 extends lf.c_2 {
    private final Object source;
    private final Object onError;
    private final Object onComplete;

    public f_2(Object source, Object onError, Object onComplete) {
        this.source = source;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        b_2.completable(source)
                .doOnError(b_2.<Throwable>consumer(onError))
                .doOnComplete(b_2.action(onComplete))
                .subscribe(observer);
    }
}
