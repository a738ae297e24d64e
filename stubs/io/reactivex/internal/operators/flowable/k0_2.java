// Stand-in for RxJava's FlowableMap, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class k0_2 extends lf.e_2<Object> {
    private final Object source;
    private final Object function;

    public <T, R> k0_2(Publisher<T> source, Function<? super T, ? extends R> function, int kind) {
        this((Object) source, (Object) function, kind);
    }

    /** the int is the merged-class kind */
    public k0_2(Object source, Object function, int kind) {
        // kind is ignored; the mapping works the same whatever value is passed.
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        b_2.flowable(source).map(b_2.function(function)).subscribe(s);
    }
}
