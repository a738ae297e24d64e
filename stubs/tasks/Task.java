// Stand-in for Google Play services' Task (the Tasks API is not served here): a result, failure or
// cancellation that continuations run after, on the executor they name.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds a single outcome set through finish, which throws on a second call, and runs queued
 * callbacks on the completing thread, or at once on the caller's thread if already done. Unlike
 * Play services, addOnCompleteListener does not post to the main thread, getResult returns null
 * before completion instead of throwing, and it throws IllegalStateException rather than
 * RuntimeExecutionException on failure.
 */
public class Task {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** The continuation's task, once it has run on the executor after this one completed. */
    public Task continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskCompletionSource next = new TaskCompletionSource();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task inner = (Task) continuation.then(this);
                if (inner == null) next.setResult(null);
                else inner.whenComplete(() -> next.copyFrom(inner));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.getTask();
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    void finish(Object result, Exception exception, boolean canceled) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }
}
