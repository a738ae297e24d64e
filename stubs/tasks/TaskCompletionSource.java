// Stand-in for Google Play services' TaskCompletionSource: completes the task it hands out.
package tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.finish(result, null, false);
    }

    public void setException(Exception e) {
        task.finish(null, e, false);
    }

    void copyFrom(Task other) {
        task.finish(other.isSuccessful() ? other.getResult() : null, other.getException(), other.isCanceled());
    }
}
