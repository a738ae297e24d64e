// Stand-in for Firebase Crashlytics' workers (c.a = the common worker's executor), under the
// obfuscated name the code calls it by.
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public static final class Worker {
        public final ExecutorService a = Executors.newSingleThreadExecutor();
    }

    public final Worker c = new Worker();
}
