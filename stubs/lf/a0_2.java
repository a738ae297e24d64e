// Stand-in for RxJava's SingleSource, under the name the code calls it by.
package lf;

public interface a0_2<T> extends io.reactivex.SingleSource<T> {
}
