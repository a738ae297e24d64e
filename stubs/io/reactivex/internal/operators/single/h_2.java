// Stand-in for RxJava's SingleMap, under the name the code calls it by.
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class h_2<T, R> extends lf.x_2<R> {
    private final SingleSource<T> source;
    private final Object function;

    public h_2(SingleSource<T> source, Function<? super T, ? extends R> function) {
        this(source, (Object) function);
    }

    /**
     * Accepts an untyped function; RxJava's SingleMap only takes a Function.
     */
    public h_2(SingleSource<T> source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).map(b_2.<T, R>function(function)).subscribe(observer);
    }
}
