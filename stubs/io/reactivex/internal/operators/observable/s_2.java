// Stand-in for RxJava's ObservableMap, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class s_2<T> extends lf.n_2 {
    private final Object source;
    private final Object function;

    public <R> s_2(ObservableSource<T> source, Function<? super T, ? extends R> function) {
        this((Object) source, (Object) function);
    }

    /**
     * Accepts an untyped source and function; RxJava's ObservableMap has no such constructor.
     */
    public s_2(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void g(r_2 observer) {
        b_2.<T>observable(source).map(b_2.<T, Object>function(function)).subscribe(observer);
    }
}
