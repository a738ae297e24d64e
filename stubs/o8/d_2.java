// Stand-in for Google Play services' Continuation, under the obfuscated name the code calls it by.
package o8;

public interface d_2<T, R> {
    /** then */
    R j(h<T> task) throws Exception;
}
