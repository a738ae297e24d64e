// Stand-in for RxJava's MaybeObserver, under the name the code calls it by.
package lf;

public interface j_2<T> extends io.reactivex.MaybeObserver<T> {
}
