// Stand-in for Firebase datatransport's Transformer, under the name the code calls it by.
package k5;

public interface d_2<T, U> {
    /** apply */
    U apply(T t);
}
