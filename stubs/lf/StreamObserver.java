// Stand-in for RxJava's Observer, under the name the code calls it by.
package lf;

public interface StreamObserver<T> extends io.reactivex.Observer<T> {
}
