// Stand-in for RxJava's SingleOnErrorReturn, under the name the code calls it by.
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.b_2;

public final class h extends lf.x_2<Object> {
    private final Object source;
    private final Object valueSupplier;
    private final Object value;

    public <T> h(SingleSource<T> source, Function<? super Throwable, ? extends T> valueSupplier, T value) {
        this((Object) source, (Object) valueSupplier, (Object) value);
    }

    /** With a valueSupplier the error maps through it, otherwise value is returned. */
    public h(Object source, Object valueSupplier, Object value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single<Object> single = b_2.single(source);
        if (valueSupplier != null) single = single.onErrorReturn(b_2.function(valueSupplier));
        else single = single.onErrorReturnItem(value);
        single.subscribe(observer);
    }
}
