/*
 * Wraps one Kotlin lambda so it can be handed to RxJava wherever a Consumer or a mapping Function
 * is expected; kind is stored, but every branch of both methods calls the same lambda with the
 * same argument.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava's [Consumer] and [Function].
 */
class FunctionConsumer(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?>,
    Function<Any, List<Any>> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            else -> function(t)
        }
    }

    /**
     * The lambda's result is cast to List<Any> without a check, so a null or non-list result makes
     * this cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): List<Any> {
        return when (kind) {
            0 -> function(t) as List<Any>
            1 -> function(t) as List<Any>
            2 -> function(t) as List<Any>
            3 -> function(t) as List<Any>
            4 -> function(t) as List<Any>
            else -> function(t) as List<Any>
        }
    }
}
