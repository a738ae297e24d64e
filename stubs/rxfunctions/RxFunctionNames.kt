// Stand-in names for RxJava's Consumer and Function, as the code imports them.
package rxfunctions

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
