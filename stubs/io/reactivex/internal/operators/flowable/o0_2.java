// Stand-in for RxJava's FlowableRefCount, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class o0_2 extends lf.e_2<Object> {
    private final Flowable<Object> shared;

    public o0_2(Object source) {
        // Any non-l0_2 source gets share(); RxJava's FlowableRefCount accepts only a
        // ConnectableFlowable.
        this.shared = source instanceof l0_2 ? ((l0_2) source).shared : b_2.flowable(source).share();
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) { shared.subscribe(s); }
}
