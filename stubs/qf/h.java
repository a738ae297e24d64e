// Stand-in for RxJava's io.reactivex.functions.Function, under the name the code calls it by.
// apply is declared again without RxJava's @NonNull, so Kotlin implementers may take Any?.
package qf;

import io.reactivex.annotations.Nullable;

public interface h<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(@Nullable T t) throws Exception;
}
