// Stand-in for RxJava's MaybeEmpty, under the name the code calls it by.
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class b_2 extends Maybe<Object> {
    /** MaybeEmpty.INSTANCE */
    public static final b_2 a = new b_2();

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) { Maybe.empty().subscribe(observer); }
}
