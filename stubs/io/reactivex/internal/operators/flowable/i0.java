// Stand-in for RxJava's FlowableFilter, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class i0 extends lf.e_2<Object> {
    private final Object source;
    private final Object predicate;

    public <T> i0(Publisher<T> source, Predicate<? super T> predicate, int kind) {
        this((Object) source, (Object) predicate, kind);
    }

    /** the int is the merged-class kind */
    public i0(Object source, Object predicate, int kind) {
        // kind is ignored; the filter works the same whatever value is passed.
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        b_2.flowable(source).filter(b_2.predicate(predicate)).subscribe(s);
    }
}
