// Stand-in for Google Play services' OnFailureListener, under the name the code calls it by.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
