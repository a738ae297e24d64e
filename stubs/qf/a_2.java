// Stand-in for RxJava's io.reactivex.functions.Action, under the name the code calls it by.
package qf;

public interface a_2 extends io.reactivex.functions.Action {
}
