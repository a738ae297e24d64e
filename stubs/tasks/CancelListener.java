// Stand-in for Google Play services' OnCanceledListener, under the name the code calls it by:
// signal() is its onCanceled().
package tasks;

public interface CancelListener {
    void signal();
}
