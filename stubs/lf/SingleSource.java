// Stand-in for RxJava's SingleSource, under the name the code calls it by.
package lf;

public interface SingleSource<T> extends io.reactivex.SingleSource<T> {
}
