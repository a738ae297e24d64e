// Stand-in for Google Play services' SuccessContinuation, under the obfuscated name the code calls
// it by.
package o8;

public interface g<T, R> {
    /** then */
    h<R> f(T result) throws Exception;
}
