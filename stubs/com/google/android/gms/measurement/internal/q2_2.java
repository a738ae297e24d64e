// Stand-in for Glide's DefaultThreadFactory task wrapper (merged under a measurement name), under
// the name the code calls it by: it runs the task at background priority.
package com.google.android.gms.measurement.internal;

import android.os.Process;

public final class q2_2 implements Runnable {
    private final Runnable task;

    public q2_2(Object factory, int kind, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        task.run();
    }
}
