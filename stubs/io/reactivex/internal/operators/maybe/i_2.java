// Stand-in for RxJava's MaybePeek (doOnSuccess), under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.MaybeSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.b_2;

public final class i_2<T> extends Maybe<T> {
    private final MaybeSource<T> source;
    private final Object onSuccess;

    /** the int is the merged-class kind */
    public i_2(MaybeSource<T> source, Consumer<? super T> onSuccess, int kind) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.wrap(source).doOnSuccess(b_2.<T>consumer(onSuccess)).subscribe(observer);
    }

    /** subscribe(onSuccess, onError) */
    public final io.reactivex.disposables.b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return io.reactivex.disposables.b_2.wrap(subscribe(onSuccess, onError));
    }
}
