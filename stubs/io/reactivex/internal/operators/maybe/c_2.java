// Stand-in for RxJava's MaybeFilterSingle (Single.filter), under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.SingleSource;
import io.reactivex.functions.Predicate;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.b_2;

public final class c_2<T> extends Maybe<T> {
    private final SingleSource<T> source;
    private final Object predicate;

    public c_2(SingleSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Accepts an untyped predicate; RxJava's MaybeFilterSingle only takes a Predicate.
     */
    public c_2(SingleSource<T> source, Object predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        b_2.<T>single(source).filter(b_2.<T>predicate(predicate)).subscribe(observer);
    }
}
