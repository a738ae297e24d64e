// Stand-in for RxJava 2's Consumer, under the name the code calls it by.
package functions;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t) throws Exception;
}
