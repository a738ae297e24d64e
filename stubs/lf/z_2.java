// Stand-in for RxJava's SingleObserver, under the name the code calls it by. onSubscribe takes
// the code's Disposable name; onSuccess is declared without RxJava's @NonNull.
package lf;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.b_2;

public interface z_2<T> extends io.reactivex.SingleObserver<T> {
    void onSubscribe(b_2 d);

    @Override
    default void onSubscribe(Disposable d) { onSubscribe(b_2.wrap(d)); }

    @Override
    void onSuccess(@Nullable T t);
}
