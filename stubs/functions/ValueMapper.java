// Stand-in for RxJava 2's Function, under the name the code calls it by.
package functions;

public interface ValueMapper extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object o) throws Exception;
}
