// Stand-in for RxJava's FlowableOnSubscribe, under the name the code calls it by: b(emitter) is
// its subscribe(emitter).
package lf;

import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface g<T> extends io.reactivex.FlowableOnSubscribe<T> {
    void b(f_2<T> emitter) throws Exception;

    @Override
    default void subscribe(final FlowableEmitter<T> emitter) throws Exception {
        b(new f_2<T>() {
            @Override public void onNext(T value) { emitter.onNext(value); }
            @Override public void onError(Throwable error) { emitter.onError(error); }
            @Override public void onComplete() { emitter.onComplete(); }
            @Override public void setDisposable(Disposable d) { emitter.setDisposable(d); }
            @Override public void setCancellable(Cancellable c) { emitter.setCancellable(c); }
            @Override public long requested() { return emitter.requested(); }
            @Override public boolean isCancelled() { return emitter.isCancelled(); }
            // serialize() returns the wrapped emitter's serialized form, a plain FlowableEmitter,
            // not an f_2 wrapper like the one b receives.
            @Override public FlowableEmitter<T> serialize() { return emitter.serialize(); }
            @Override public boolean tryOnError(Throwable t) { return emitter.tryOnError(t); }
        });
    }
}
