// Stand-in for RxJava's FlowableOnSubscribe, under the name the code calls it by: b(emitter) is
// its subscribe(emitter).
package lf;

import io.reactivex.FlowableEmitter;

public interface g<T> extends io.reactivex.FlowableOnSubscribe<T> {
    void b(f_2<T> emitter) throws Exception;

    @Override
    default void subscribe(final FlowableEmitter<T> emitter) throws Exception {
        b(new f_2<T>() {
            @Override public void onNext(T value) { emitter.onNext(value); }
            @Override public void onError(Throwable error) { emitter.onError(error); }
            @Override public void onComplete() { emitter.onComplete(); }
        });
    }
}
