// Stand-in for Firebase's inject Provider, under the name the code calls it by.
package pa;

public interface b_2<T> {
    T get();
}
