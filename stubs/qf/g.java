// Stand-in for RxJava's io.reactivex.functions.Consumer, under the name the code calls it by.
package qf;

public interface g<T> extends io.reactivex.functions.Consumer<T> {
}
