// Stand-in for RxJava 2's Function, under the name the code calls it by.
package reactivefunctions

/** RxJava's Function. */
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
