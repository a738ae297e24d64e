// Stand-in for Google Play services' Continuation: maps a finished task to a value (or a task).
package tasks;

public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
