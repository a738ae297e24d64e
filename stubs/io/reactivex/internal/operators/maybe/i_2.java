// Stand-in for RxJava's MaybePeek (doOnSuccess), under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.b_2;

public final class i_2 extends Maybe<Object> {
    private final Object source;
    private final Object onSuccess;

    public <T> i_2(MaybeSource<T> source, Consumer<? super T> onSuccess, int kind) {
        this((Object) source, (Object) onSuccess, kind);
    }

    /** the int is the merged-class kind */
    public i_2(Object source, Object onSuccess, int kind) {
        // RxJava's MaybePeek takes callbacks for every signal, but only onSuccess is hooked here,
        // and kind is ignored.
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        b_2.maybe(source).doOnSuccess(b_2.consumer(onSuccess)).subscribe(observer);
    }

    /** subscribe(onSuccess, onError) */
    public final io.reactivex.disposables.b_2 a(Consumer<Object> onSuccess, Consumer<? super Throwable> onError) {
        return io.reactivex.disposables.b_2.wrap(subscribe(onSuccess, onError));
    }
}
