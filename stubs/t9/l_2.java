// Stand-in for Firebase components' OptionalProvider, under the name the code calls it by (a = pending handler, b = delegate, d = the empty provider).
package t9;

import pa.b_2;

public class l_2<T> {
    public static final b_2<Object> d = () -> null;

    /** Receives the provider once it is set. */
    public interface DeferredHandler<T> {
        void e(b_2<T> provider);
    }

    public DeferredHandler<T> a;

    @SuppressWarnings("unchecked")
    public volatile b_2<T> b = (b_2<T>) (b_2<?>) d;
}
