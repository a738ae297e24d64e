// Stand-in for RxJava's io.reactivex.functions.Predicate, under the name the code calls it by.
package qf;

public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
}
