// Stand-in for RxJava's CompletablePeek with one callback, under the name the code calls it by:
// an Action runs on completion, a Consumer receives the error.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.b_2;

public final class a_2 extends lf.c_2 {
    private final Object source;
    private final Object callback;

    /** the int is the merged-class kind */
    public a_2(Object source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable c = b_2.completable(source);
        // A CompletableOnSubscribe is the next step, run once the source completes (andThen).
        if (callback instanceof io.reactivex.CompletableOnSubscribe) c = c.andThen(Completable.create((io.reactivex.CompletableOnSubscribe) callback));
        else if (callback instanceof Consumer && !(callback instanceof Action)) c = c.doOnError(b_2.<Throwable>consumer(callback));
        else c = c.doOnComplete(b_2.action(callback));
        c.subscribe(observer);
    }
}
