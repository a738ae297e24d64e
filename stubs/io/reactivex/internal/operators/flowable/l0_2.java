// Stand-in for RxJava's FlowablePublish, under the name the code calls it by; o0_2 (refCount)
// connects it.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class l0_2 extends lf.e_2<Object> {
    final Flowable<Object> shared;

    public l0_2(Object source, int bufferSize) {
        this.shared = b_2.flowable(source).publish(bufferSize).refCount();
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) { shared.subscribe(s); }
}
