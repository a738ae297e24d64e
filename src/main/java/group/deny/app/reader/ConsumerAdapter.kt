/*
 * Wraps one lambda so it can act as an RxJava Consumer, Function or Predicate. The code i picks
 * the nullable type that apply casts the result to, and any code not listed is cast as a
 * CompletableOnSubscribe. accept discards the result.
 */
package group.deny.app.reader

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.CompletableOnSubscribe as RefreshCallback

class ConsumerAdapter(
    private val i: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    override fun accept(t: Any?) {
        when (i) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            else -> {
                function(t)
            }
        }
    }

    override fun apply(t: Any): Any? {
        return when (i) {
            4 -> function(t)
            // A cast to a nullable type lets null pass, but a non-null value of another type
            // throws ClassCastException.
            11 -> function(t) as RefreshCallback?
            16 -> {
                function(t) as Boolean?
            }
            17, 21 -> {
                function(t) as ReaderPage?
            }
            else -> {
                function(t) as RefreshCallback?
            }
        }
    }

    override fun test(t: Any): Boolean {
        // A null or non-Boolean result throws here.
        return function(t) as Boolean
    }
}
