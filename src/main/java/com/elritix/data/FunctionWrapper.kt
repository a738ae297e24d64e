package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to Rx's [Function] and [Consumer].
 */
class FunctionWrapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any?>, Consumer<Any> {

    override fun apply(p0: Any): Any? {
        return function(p0)
    }

    /**
     * This makes the same call as apply but discards its result.
     */
    override fun accept(p0: Any) {
        function(p0)
    }
}
