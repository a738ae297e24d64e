// Stand-in for WorkManager's SettableFuture, under the name the code calls it by (k = set, m = setFuture).
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class i_2<V> extends AbstractFuture<V> {
    /** set */
    public boolean k(V value) {
        return set(value);
    }

    /** setFuture */
    public boolean m(ListenableFuture<? extends V> future) {
        return setFuture(future);
    }
}
