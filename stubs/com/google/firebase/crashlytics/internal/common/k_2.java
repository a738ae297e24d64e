// Stand-in for Firebase Crashlytics' CrashlyticsController (not served), under the obfuscated name
// the code calls it by: its workers, report sender and unsent-reports signal; nothing is sent.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import tasks.Task;
import tasks.TaskCompletionSource;
import taskutil.TaskResults;

public class k_2 {
    public final Reports m = new Reports();
    public final Workers e = new Workers();
    public final Signal q = new Signal();

    /** Marks the controller's settings as read (nothing to do here). */
    public static void a(k_2 controller) {
    }

    public static class Reports {
        /** Sends the stored reports on the worker: there are none here. */
        public Task x(String sessionId, Object worker) {
            return TaskResults.forResult(null);
        }
    }

    public static class Workers {
        public final Worker a = new Worker();
    }

    /** One serial queue: the executor, the lock and the tail task the next job chains after. */
    public static class Worker {
        public final Executor a = Executors.newSingleThreadExecutor();
        public final Object b = new Object();
        public Task c = TaskResults.forResult(null);
    }

    public static class Signal extends TaskCompletionSource {
        /** Completes the signal unless it already is. */
        public boolean d(Object result) {
            if (getTask().isComplete()) return false;
            setResult(result);
            return true;
        }
    }
}
