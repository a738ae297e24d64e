package com.dalnetec.chk.app.ui.bookdetail

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the Rx callback interfaces; [kind] only tells the call sites apart,
 * every kind forwards to [handler].
 */
class CallbackDispatcher<T : Any>(
    val kind: Int,
    val handler: (T) -> Any?,
) : Consumer<T>,
    Function<T, String>,
    Predicate<T> {

    override fun accept(t: T): kotlin.Unit {
        handler(t)
    }

    /**
     * Used as a Function, the handler must return a String, or this cast throws
     * ClassCastException.
     */
    override fun apply(t: T): String {
        return handler(t) as kotlin.String
    }

    /**
     * Used as a Predicate, the handler must return a Boolean, or the cast throws.
     */
    override fun test(t: T): Boolean {
        return handler(t) as kotlin.Boolean
    }
}
