// Stand-in for RxJava's SingleMap / SingleFlatMap / SingleResumeNext (merged under one name, the
// int picks which), under the name the code calls them by.
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class e_2 extends lf.x_2<Object> {
    private final Object source;
    private final Object function;
    private final int kind;

    public <T, R> e_2(SingleSource<T> source, Function<? super T, ? extends R> function, int kind) {
        this((Object) source, (Object) function, kind);
    }

    /** kind 0: flatMap, 1: onErrorResumeNext, otherwise: map */
    public e_2(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single = b_2.single(source);
        Function<Object, Object> f = b_2.function(function);
        switch (kind) {
            case 0: single = single.flatMap(t -> b_2.single(f.apply(t))); break;
            case 1: single = single.onErrorResumeNext(e -> b_2.<Object>single(f.apply(e))); break;
            default: single = single.map(f); break;
        }
        single.subscribe(observer);
    }
}
