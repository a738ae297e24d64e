// Stand-in for RxJava's FuseToObservable, under the name the code calls it by: a() is its
// fuseToObservable().
package sf;

public interface b_2 {
    lf.n_2 a();
}
