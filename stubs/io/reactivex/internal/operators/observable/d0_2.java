// Stand-in for RxJava's ObservableDebounceTimed, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class d0_2 extends lf.n_2 {
    private final Object source;
    private final long timeout;
    private final TimeUnit unit;

    /**
     * Takes no scheduler, unlike RxJava's ObservableDebounceTimed, so debounce runs on the
     * computation scheduler.
     */
    public d0_2(Object source, long timeout, TimeUnit unit) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    protected void g(r_2 observer) { b_2.observable(source).debounce(timeout, unit).subscribe(observer); }
}
