// Stand-in for Google Play services' OnCompleteListener, under the obfuscated name the code calls
// it by.
package o8;

public interface b_2<T> {
    void onComplete(h<T> task);
}
