// Stand-in for RxJava's io.reactivex.functions.Consumer, under the name the code calls it by.
package qf;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
