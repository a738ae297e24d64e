/*
 * Adapts one lambda to RxJava's Function, Consumer and Predicate interfaces. The code i selects
 * the nullable type that apply casts the result to, and unlisted codes are treated like 0, as a
 * SingleSource. accept drops the result and test needs a Boolean.
 */
package group.deny.app.reader

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.CompletableOnSubscribe as RefreshCallback
import io.reactivex.SingleSource

class FunctionAdapter(
    private val i: Int,
    private val function: (Any?) -> Any?,
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    override fun apply(t: Any): Any? {
        return when (i) {
            0 -> {
                function(t) as SingleSource<*>?
            }
            7 -> {
                function(t) as ReaderPage?
            }
            // For example, i = 19 accepts a List or null, and any other result throws
            // ClassCastException.
            18, 19, 20 -> {
                function(t) as List<*>?
            }
            23 -> {
                function(t) as RefreshCallback?
            }
            else -> {
                function(t) as SingleSource<*>?
            }
        }
    }

    override fun accept(t: Any?) {
        function(t)
    }

    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
