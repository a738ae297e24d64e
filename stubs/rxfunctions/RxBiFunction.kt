// Stand-in for RxJava's BiFunction (its apply, with nullable values), under the name the code calls.
package rxfunctions

interface RxBiFunction {
    fun apply(t1: Any?, t2: Any?): Any?
}
