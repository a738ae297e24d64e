// Stand-in for RxJava's SingleObserver, under the name the code calls it by.
package lf;

public interface z_2<T> extends io.reactivex.SingleObserver<T> {
}
