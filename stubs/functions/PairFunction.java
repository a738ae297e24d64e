// Stand-in for RxJava 2's BiFunction, under the name the code calls it by.
package functions;

public interface PairFunction extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    @Override
    Object apply(Object first, Object second) throws Exception;
}
