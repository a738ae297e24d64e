// Stand-in for RxJava 2's Action, under the name the code calls it by.
package functions;

public interface Action extends io.reactivex.functions.Action {
}
