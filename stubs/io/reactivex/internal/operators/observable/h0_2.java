// Stand-in for RxJava's ObservableScanSeed (scanWith), under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class h0_2 extends lf.n_2 {
    private final Object source;
    private final Object seedSupplier;
    private final Object accumulator;

    /**
     * Takes an untyped seed supplier and accumulator, where RxJava's class takes a Callable and a
     * BiFunction.
     */
    public h0_2(Object source, Object seedSupplier, Object accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    protected void g(r_2 observer) {
        b_2.observable(source)
                .scanWith(b_2.callable(seedSupplier), b_2.biFunction(accumulator))
                .subscribe(observer);
    }
}
