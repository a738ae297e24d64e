// Stand-in for Google Play services' SuccessContinuation: maps a task's result to the next task.
package tasks;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
