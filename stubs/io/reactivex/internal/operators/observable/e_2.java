// Stand-in for RxJava's ObservableHide, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class e_2 extends lf.n_2 {
    private final Object source;

    public e_2(Object source) { this.source = source; }

    @Override
    protected void g(r_2 observer) { b_2.observable(source).hide().subscribe(observer); }
}
