// Stand-in for RxJava 2's Function, under the name the code calls it by.
package reactive;

public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
