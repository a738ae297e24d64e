// Stand-in for Google Mobile Ads' executors (a = background pool, b = single lightweight thread).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ln {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();

    private ln() {
    }
}
