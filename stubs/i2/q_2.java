// Stand-in for WorkManager's WorkForegroundRunnable, under the name the code calls it by (a = its future, d = the worker).
package i2;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.i_2;

public class q_2 {
    public final i_2<Void> a;
    public final ListenableWorker d;

    public q_2(i_2<Void> future, ListenableWorker worker) {
        this.a = future;
        this.d = worker;
    }
}
