// Stand-in for RxJava's MaybeFlatMapSingle, under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.b_2;

public final class f_2 extends lf.x_2<Object> {
    private final Object source;
    private final Object function;

    public <T, R> f_2(MaybeSource<T> source, Function<? super T, ? extends io.reactivex.SingleSource<? extends R>> function) {
        this((Object) source, (Object) function);
    }

    /**
     * Accepts an untyped source and mapper; RxJava's MaybeFlatMapSingle only takes a MaybeSource
     * and a Function.
     */
    public f_2(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Function<Object, Object> f = b_2.function(function);
        b_2.maybe(source).flatMapSingle(t -> b_2.single(f.apply(t))).subscribe(observer);
    }
}
