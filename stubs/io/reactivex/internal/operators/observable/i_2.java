// Stand-in for RxJava's ObservableFilter and ObservableHide (merged under one name), under the
// name the code calls them by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class i_2<T> extends lf.n_2 {
    private final ObservableSource<T> source;
    private final Object predicate;

    /** filter */
    public i_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /** filter, with an app callback as the predicate */
    public i_2(ObservableSource<T> source, Object predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /** hide (the int is the merged-class kind) */
    public i_2(ObservableSource<T> source, int kind) {
        this.source = source;
        this.predicate = null;
    }

    @Override
    protected void g(r_2 observer) {
        Observable<T> o = Observable.wrap(source);
        if (predicate != null) o = o.filter(b_2.<T>predicate(predicate));
        o.hide().subscribe(observer);
    }
}
