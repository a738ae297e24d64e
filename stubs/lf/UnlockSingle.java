// Stand-in for RxJava's Single factory methods, under the name the code calls them by.
package lf;

public final class UnlockSingle {
    private UnlockSingle() {}

    /** Single.just */
    public static <T> x_2<T> just(T value) { return x_2.d(value); }
}
