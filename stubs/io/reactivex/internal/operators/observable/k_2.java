// Stand-in for RxJava's ObservableDoOnEach, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class k_2 extends lf.n_2 {
    private final Object source;
    private final Object onNext;
    private final Object onError;
    private final Object onComplete;

    /**
     * RxJava's ObservableDoOnEach also takes an onAfterTerminate action; this stub has none and
     * adds an untyped constructor.
     */
    public <T> k_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this((Object) source, (Object) onNext, (Object) onError, (Object) onComplete);
    }

    public k_2(Object source, Object onNext, Object onError, Object onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void g(r_2 observer) {
        b_2.observable(source)
                .doOnNext(b_2.consumer(onNext))
                .doOnError(b_2.<Throwable>consumer(onError))
                .doOnComplete(b_2.action(onComplete))
                .subscribe(observer);
    }
}
