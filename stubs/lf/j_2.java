// Stand-in for RxJava's MaybeObserver, under the name the code calls it by. It shares z_2's
// onSubscribe under the code's Disposable name (the code implements both on one class), and
// onSuccess is declared without RxJava's @NonNull.
package lf;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.b_2;

public interface j_2<T> extends io.reactivex.MaybeObserver<T>, z_2<T> {
    @Override
    default void onSubscribe(Disposable d) { onSubscribe(b_2.wrap(d)); }

    @Override
    void onSuccess(@Nullable T t);
}
