// Stand-in for Play Billing's shaded AbstractResolvableFuture (f = its atomic helper, whose F is
// compare-and-set of the value; d = complete), under the obfuscated name the code calls it by.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.atomic.AtomicReference;

public class p4_2 {
    public static final class Helper {
        public boolean F(p4_2 future, Object expect, Object update) {
            return future.value.compareAndSet(expect, update);
        }
    }

    public static final Helper f = new Helper();
    final AtomicReference<Object> value = new AtomicReference<>();

    public static void d(p4_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public Object get() {
        return value.get();
    }
}
