// Stand-in for RxJava's MaybeJust, under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class h<T> extends Maybe<T> {
    private final T value;

    public h(T value) { this.value = value; }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) { Maybe.just(value).subscribe(observer); }
}
