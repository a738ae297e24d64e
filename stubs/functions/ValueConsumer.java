// Stand-in for RxJava 2's Consumer, under the name the code calls it by.
package functions;

public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object o) throws Exception;
}
