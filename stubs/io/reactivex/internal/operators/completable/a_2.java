// Stand-in for RxJava's CompletablePeek (onComplete callback), under the name the code calls it by.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.functions.b_2;

public final class a_2 extends lf.c_2 {
    private final Object source;
    private final Object onComplete;

    /** the int is the merged-class kind */
    public a_2(Object source, Object onComplete, int kind) {
        this.source = source;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        b_2.completable(source).doOnComplete(b_2.action(onComplete)).subscribe(observer);
    }
}
