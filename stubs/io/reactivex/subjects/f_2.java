// Stand-in for RxJava's PublishSubject, under the name the code calls it by.
package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class f_2<T> extends Subject<T> {
    private final PublishSubject<T> real = PublishSubject.create();

    /** PublishSubject.create() */
    public static <T> f_2<T> create() { return new f_2<T>(); }

    /** observeOn */
    public final io.reactivex.internal.operators.observable.e_2 b(Scheduler scheduler) {
        return new io.reactivex.internal.operators.observable.e_2(this, scheduler);
    }

    @Override protected void subscribeActual(Observer<? super T> observer) { real.subscribe(observer); }
    @Override public void onSubscribe(Disposable d) { real.onSubscribe(d); }
    @Override public void onNext(T t) { real.onNext(t); }
    @Override public void onError(Throwable e) { real.onError(e); }
    @Override public void onComplete() { real.onComplete(); }
    @Override public boolean hasObservers() { return real.hasObservers(); }
    @Override public boolean hasThrowable() { return real.hasThrowable(); }
    @Override public boolean hasComplete() { return real.hasComplete(); }
    @Override public Throwable getThrowable() { return real.getThrowable(); }
}
