// Stand-in for an RxJava Maybe operator, under the name the code casts to (no caller builds one).
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class g<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    public g(MaybeSource<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) { source.subscribe(observer); }
}
