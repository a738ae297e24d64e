// Stand-in for RxJava's FlowableDoOnEach with only onNext (doOnNext), under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class r_2 extends lf.e_2<Object> {
    private final Object source;
    private final Object onNext;

    public <T> r_2(Publisher<T> source, Consumer<? super T> onNext) {
        this((Object) source, (Object) onNext);
    }

    public r_2(Object source, Object onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        // A null onNext is a no-op here; RxJava's doOnNext throws NullPointerException for null.
        b_2.flowable(source).doOnNext(b_2.consumer(onNext)).subscribe(s);
    }
}
