// Stand-in for RxJava's io.reactivex.functions.BiFunction, under the name the code calls it by.
package qf;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
