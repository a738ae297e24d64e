// Stand-in for RxJava's FlowableDoOnEach, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class p_2 extends lf.e_2<Object> {
    private final Object source;
    private final Object onNext;
    private final Object onError;
    private final Object onComplete;

    public <T> p_2(Publisher<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this((Object) source, (Object) onNext, (Object) onError, (Object) onComplete);
    }

    public p_2(Object source, Object onNext, Object onError, Object onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        // A null callback is a no-op here, and there is no onAfterTerminate action such as
        // RxJava's FlowableDoOnEach has.
        b_2.flowable(source)
                .doOnNext(b_2.consumer(onNext))
                .doOnError(b_2.<Throwable>consumer(onError))
                .doOnComplete(b_2.action(onComplete))
                .subscribe(s);
    }
}
