// Stand-in for RxJava's io.reactivex.functions.Function, under the name the code calls it by.
package qf;

public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
