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

public final class o0_2 extends lf.n_2 {
    private final Object source;
    private final Object function;

    public <T, R> o0_2(ObservableSource<T> source, Function<? super T, ? extends R> function, int kind) {
        this((Object) source, (Object) function, kind);
    }

    /** the int is the merged-class kind */
    public o0_2(Object source, Object function, int kind) {
        // kind is neither stored nor used; RxJava's ObservableMap takes only the source and the
        // function.
        this.source = source;
        this.function = function;
    }

    @Override
    protected void g(r_2 observer) {
        b_2.observable(source).map(b_2.function(function)).subscribe(observer);
    }
}
