// Stand-in for RxJava's Observer, under the name the code calls it by.
package lf;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface r_2 extends Observer<Object> {
    /** Hands back a real Observer as an r_2. */
    @SuppressWarnings("unchecked")
    static r_2 of(final Observer<? super Object> o) {
        if (o instanceof r_2) return (r_2) o;
        return new r_2() {
            @Override public void onSubscribe(Disposable d) { o.onSubscribe(d); }
            @Override public void onNext(Object t) { o.onNext(t); }
            @Override public void onError(Throwable e) { o.onError(e); }
            @Override public void onComplete() { o.onComplete(); }
        };
    }
}
