// Stand-in for RxJava's SingleDoOnSuccess / SingleDoOnError (merged under one name, the int picks
// which), under the name the code calls them by.
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class d_2 extends lf.x_2<Object> {
    private final Object source;
    private final Object consumer;
    private final int kind;

    public <T> d_2(SingleSource<T> source, Consumer<? super T> consumer, int kind) {
        this((Object) source, (Object) consumer, kind);
    }

    /** kind 1: doOnSuccess, otherwise: doOnError */
    public d_2(Object source, Object consumer, int kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single = b_2.single(source);
        if (kind == 1) single = single.doOnSuccess(b_2.consumer(consumer));
        else single = single.doOnError(b_2.consumer(consumer));
        single.subscribe(observer);
    }
}
