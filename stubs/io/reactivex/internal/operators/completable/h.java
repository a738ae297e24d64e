// Stand-in for RxJava's FlowableElementAtSingle as first(defaultItem), under the name the code
// calls it by.
package io.reactivex.internal.operators.completable;

import io.reactivex.SingleObserver;
import io.reactivex.internal.functions.b_2;

public final class h extends lf.x_2<Object> {
    private final Object source;
    private final Object defaultItem;

    /** the int is the merged-class kind */
    public h(Object source, int kind, Object defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        b_2.flowable(source).first(defaultItem).subscribe(observer);
    }
}
