// Stand-in for RxJava's SingleDoOnSuccess, under the name the code calls it by; c is its callback.
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class c_2<T> extends lf.x_2<T> {
    private final SingleSource<T> source;
    public final Object c;

    public c_2(SingleSource<T> source, Object onSuccess) {
        this.source = source;
        this.c = onSuccess;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).doOnSuccess(b_2.<T>consumer(c)).subscribe(observer);
    }
}
