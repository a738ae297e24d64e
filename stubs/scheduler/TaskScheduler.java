// Stand-in for the Google Mobile Ads shared scheduled executor, under the name the code calls it by.
package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskScheduler {
    public static final ScheduledExecutorService instance = Executors.newSingleThreadScheduledExecutor();

    private TaskScheduler() {
    }
}
