// Stand-in for Google Play services' OnSuccessListener, under the name the code calls it by.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
