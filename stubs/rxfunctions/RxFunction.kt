// Stand-in for RxJava's Function (its apply, with nullable values), under the name the code calls.
package rxfunctions

interface RxFunction {
    fun apply(t: Any?): Any?
}
