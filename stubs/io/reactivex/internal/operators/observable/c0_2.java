// Stand-in for RxBinding's InitialValueObservable.skipInitialValue() result, under the RxJava
// name the code calls it by.
package io.reactivex.internal.operators.observable;

import com.jakewharton.rxbinding3.InitialValueObservable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class c0_2<T> extends lf.n_2 {
    private final InitialValueObservable<T> source;

    public c0_2(InitialValueObservable<T> source) { this.source = source; }

    @Override
    protected void g(r_2 observer) { source.skipInitialValue().subscribe(observer); }
}
