// Stand-in for Firebase Crashlytics' CrashlyticsCore, under the obfuscated name the code calls it
// by (d = start time; o.a = its background worker, whose a() queues a task). Crash reports record
// nothing here, so queued tasks are dropped.
package com.google.firebase.crashlytics.internal.common;

public class p_2 {
    public static final class Worker {
        public void a(Object task) {
        }
    }

    public static final class Workers {
        public final Worker a = new Worker();
    }

    public final long d = System.currentTimeMillis();
    public final Workers o = new Workers();
}
