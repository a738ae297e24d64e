// Stand-in for RxJava's SubscriberObserver-style adapter that feeds a Flowable's items into an
// Observer (here a Subject), under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class t_2 implements FlowableSubscriber<Object>, Disposable {
    private final Observer<Object> observer;
    private volatile Subscription upstream;
    private volatile boolean disposed;

    @SuppressWarnings("unchecked")
    public t_2(Observer<?> observer) { this.observer = (Observer<Object>) observer; }

    @Override public void onSubscribe(Subscription s) {
        upstream = s;
        observer.onSubscribe(this);
        s.request(Long.MAX_VALUE);
    }
    @Override public void onNext(Object t) { observer.onNext(t); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void dispose() { disposed = true; if (upstream != null) upstream.cancel(); }
    @Override public boolean isDisposed() { return disposed; }
}
