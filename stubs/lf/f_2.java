// Stand-in for RxJava's FlowableEmitter, under the name the code calls it by.
package lf;

public interface f_2<T> extends io.reactivex.FlowableEmitter<T> {
}
