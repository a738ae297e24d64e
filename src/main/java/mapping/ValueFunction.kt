package mapping

import io.reactivex.functions.Function

/** A mapper that answers the same value whatever it is given; kind only tags the call site. */
class ValueFunction(private val value: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = value
}
