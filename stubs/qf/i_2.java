// Stand-in for RxJava's io.reactivex.functions.Predicate, under the name the code calls it by.
// test is declared again without RxJava's @NonNull, so Kotlin implementers may take Any?.
package qf;

import io.reactivex.annotations.Nullable;

public interface i_2<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(@Nullable T t) throws Exception;
}
