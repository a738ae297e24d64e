// Stand-in for RxJava's CompletableFromAction / CompletableFromSingle / CompletableOnErrorComplete /
// CompletableFromPublisher (merged under one name, the int picks which), under the name the code
// calls them by.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.functions.b_2;

public final class d_2 extends lf.c_2 {
    private final Object source;
    private final int kind;

    /**
     * kind 1: fromAction(source); 2: the end of a Single (ignoreElement); 3: the end of any source,
     * with errors completing (onErrorComplete); 4: the end of a Flowable (ignoreElements).
     */
    public d_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable c;
        switch (kind) {
            case 1: c = Completable.fromAction(b_2.action(source)); break;
            case 3: c = b_2.toCompletable(source).onErrorComplete(); break;
            default: c = b_2.toCompletable(source); break;
        }
        c.subscribe(observer);
    }
}
