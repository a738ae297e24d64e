// Stand-in names for RxJava's Consumer, Function and Predicate, as the code imports them.
package functions

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
typealias Predicate<T> = io.reactivex.functions.Predicate<T>
