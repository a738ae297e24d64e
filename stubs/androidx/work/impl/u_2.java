// Stand-in for WorkManager (WorkManagerImpl), under the name the code calls it by.
package androidx.work.impl;

import android.content.Context;
import androidx.work.ExistingWorkPolicy;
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
    public void f(r_2 request) {
        manager.enqueue(request.request);
    }

    /** beginUniqueWork */
    public WorkContinuation a(String name, ExistingWorkPolicy policy, r_2 request) {
        return manager.beginUniqueWork(name, policy, request.request);
    }
}
