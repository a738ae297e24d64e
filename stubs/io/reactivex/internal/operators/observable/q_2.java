// Stand-in for RxJava's ObservableFlatMapCompletableCompletable, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class q_2 extends lf.c_2 {
    private final Object source;
    private final Object function;

    /**
     * Has no delayErrors flag, unlike RxJava's class; single-argument flatMapCompletable does not
     * delay errors.
     */
    public <T> q_2(ObservableSource<T> source, Function<? super T, ?> function) {
        this((Object) source, (Object) function);
    }

    public q_2(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Function<Object, Object> f = b_2.function(function);
        b_2.observable(source).flatMapCompletable(t -> b_2.toCompletable(f.apply(t))).subscribe(observer);
    }
}
