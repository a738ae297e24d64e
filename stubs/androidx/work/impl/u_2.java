// Stand-in for WorkManager (WorkManagerImpl), under the name the code calls it by:
// m(context) = getInstance, f(request) = enqueue, a(name, policy, request) = beginUniqueWork,
// whose continuation's o() = enqueue.
package androidx.work.impl;

import android.content.Context;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;
import androidx.work.r_2;

public final class u_2 {
    public final WorkManager manager;

    private u_2(WorkManager manager) {
        this.manager = manager;
    }

    /** getInstance */
    public static u_2 m(Context context) {
        return new u_2(WorkManager.getInstance(context));
    }

    /** enqueue */
    public Operation f(r_2 request) {
        return manager.enqueue(request.request);
    }

    /** beginUniqueWork */
    public Continuation a(String name, ExistingWorkPolicy policy, r_2 request) {
        return new Continuation(manager.beginUniqueWork(name, policy, request.request));
    }

    /** The WorkContinuation that beginUniqueWork gives, under the code's name for enqueue. */
    public static final class Continuation {
        public final WorkContinuation continuation;

        Continuation(WorkContinuation continuation) {
            this.continuation = continuation;
        }

        /** enqueue */
        public Operation o() {
            return continuation.enqueue();
        }
    }
}
