// Stand-in for RxJava's FlowableCreate, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class t0_2 extends lf.e_2<Object> {
    private final Flowable<Object> created;

    @SuppressWarnings("unchecked")
    public t0_2(FlowableOnSubscribe<?> source, BackpressureStrategy mode) {
        this.created = Flowable.create((FlowableOnSubscribe<Object>) source, mode);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) { created.subscribe(s); }
}
