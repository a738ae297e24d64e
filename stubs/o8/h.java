// Stand-in for Google Play services' Task, under the obfuscated name the code calls it by: a result
// or an exception, set once through o8.i_2.
package o8;

public class h<T> {
    boolean complete;
    T result;
    Exception exception;

    /** isComplete */
    public boolean l() { return complete; }

    /** isSuccessful */
    public boolean m() { return complete && exception == null; }

    /** getResult */
    public T i() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** getResult(exceptionType): throws the exception when it is of that type */
    public <X extends Throwable> T j(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return i();
    }

    /** getException */
    public Exception h() { return exception; }
}
