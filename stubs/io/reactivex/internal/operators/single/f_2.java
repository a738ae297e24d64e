// Stand-in for RxJava's SingleFlatMapCompletable, under the name the code calls it by.
package io.reactivex.internal.operators.single;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class f_2 extends lf.c_2 {
    private final Object source;
    private final Object function;

    public <T> f_2(SingleSource<T> source, Function<? super T, ?> function) {
        this((Object) source, (Object) function);
    }

    /**
     * Accepts an untyped source and mapper; RxJava's SingleFlatMapCompletable takes a SingleSource
     * and a Function.
     */
    public f_2(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Function<Object, Object> f = b_2.function(function);
        b_2.single(source).flatMapCompletable(t -> b_2.toCompletable(f.apply(t))).subscribe(observer);
    }
}
