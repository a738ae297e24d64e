// Stand-in for AndroidX's lifecycle Observer, under the name the code calls it by (d = onChanged).
package androidx.lifecycle;

public interface t0_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
