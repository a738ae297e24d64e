// Stand-in for RxJava's io.reactivex.functions.BiFunction, under the name the code calls it by.
// apply is declared again without RxJava's @NonNull, so Kotlin implementers may take Any?.
package qf;

import io.reactivex.annotations.Nullable;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    @Override
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
