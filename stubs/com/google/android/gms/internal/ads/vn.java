// Stand-in for Google Mobile Ads' background executor (a; b = submit a task).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class vn {
    public static final vn a = new vn();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private vn() {
    }

    public <T> Future<T> b(Callable<T> task) {
        return executor.submit(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
