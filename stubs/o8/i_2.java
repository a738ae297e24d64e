// Stand-in for Google Play services' TaskCompletionSource, under the obfuscated name the code calls
// it by.
package o8;

public class i_2 {
    /** getTask */
    public final h<Object> a = new h<>();

    /** setResult */
    public void b(Object result) {
        if (!d(result)) throw new IllegalStateException("Task is already complete");
    }

    /** setException */
    public void c(Exception e) {
        synchronized (a) {
            if (a.complete) throw new IllegalStateException("Task is already complete");
            a.exception = e;
            a.complete = true;
        }
    }

    /** trySetResult */
    public boolean d(Object result) {
        synchronized (a) {
            if (a.complete) return false;
            a.result = result;
            a.complete = true;
            return true;
        }
    }
}
