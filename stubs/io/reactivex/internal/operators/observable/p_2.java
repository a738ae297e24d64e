// Stand-in for RxJava's ObservableFlatMapSingle (kind 1), ObservableMap and ObservableFilter
// (kind 2) (merged under one name), under the name the code calls them by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class p_2 extends lf.n_2 {
    private final Object source;
    private final Object function;
    private final int kind;

    public <T, R> p_2(ObservableSource<T> source, Function<? super T, ? extends R> function, int kind) {
        this((Object) source, (Object) function, kind);
    }

    /**
     * kind 2: map with a Function class of the app's (AboutActivity, the read-log and shelf
     * dialogs), filter with a lambda that answers a Boolean (CommentDialog); otherwise flatMap to
     * the callback's source
     */
    public p_2(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void g(r_2 observer) {
        Observable<Object> o = b_2.observable(source);
        if (kind == 2 && function instanceof Function && !function.getClass().isSynthetic()) {
            o = o.map(b_2.function(function));
        } else if (kind == 2) {
            o = o.filter(b_2.predicate(function));
        } else {
            Function<Object, Object> f = b_2.function(function);
            o = o.flatMap(t -> b_2.toObservable(f.apply(t)));
        }
        o.subscribe(observer);
    }
}
