// Stand-in for RxJava 2's Predicate, under the name the code calls it by.
package functions;

public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(T t) throws Exception;
}
