// Stand-in for Google Play services' Tasks.forResult / Tasks.forException.
package taskutil;

import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Builds tasks already completed with the given result or exception.
 */
public final class TaskResults {
    private TaskResults() {
    }

    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.getTask();
    }

    public static Task forException(Exception e) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(e);
        return source.getTask();
    }
}
