// Stand-in for Firebase Crashlytics' Utils.awaitEvenIfOnMainThread, under the obfuscated name the
// code calls it by.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import tasks.Task;

public final class x_2 {
    private x_2() {
    }

    /** Waits up to 4 s for the task, then gives its result or throws its failure. */
    public static Object a(Task task) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(t -> latch.countDown());
        if (!latch.await(4, TimeUnit.SECONDS)) throw new TimeoutException();
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException();
        throw task.getException();
    }
}
