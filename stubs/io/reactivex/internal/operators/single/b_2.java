// Stand-in for RxJava's SingleFromCallable (kind 1, else defer) and SingleDoOnSuccess (merged
// under one name), under the name the code calls them by.
package io.reactivex.internal.operators.single;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class b_2 extends lf.x_2<Object> {
    private final Single<Object> single;

    /** kind 1: Single.fromCallable(callable), otherwise Single.defer(callable) */
    public b_2(Object callable, int kind) {
        Callable<Object> c = io.reactivex.internal.functions.b_2.callable(callable);
        this.single = kind == 1 ? Single.fromCallable(c) : Single.defer(() -> io.reactivex.internal.functions.b_2.single(c.call()));
    }

    /** doOnSuccess */
    public <T> b_2(SingleSource<T> source, Consumer<? super T> onSuccess) {
        this.single = io.reactivex.internal.functions.b_2.single(source).doOnSuccess(io.reactivex.internal.functions.b_2.consumer(onSuccess));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) { single.subscribe(observer); }
}
