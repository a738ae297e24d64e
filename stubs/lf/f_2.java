// Stand-in for RxJava's FlowableEmitter (onNext / onError / onComplete), under the name the code
// calls it by.
package lf;

public interface f_2<T> extends io.reactivex.Emitter<T> {
}
