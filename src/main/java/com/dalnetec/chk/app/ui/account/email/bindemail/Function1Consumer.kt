package com.dalnetec.chk.app.ui.account.email.bindemail

import io.reactivex.functions.Consumer as ValueConsumer
import io.reactivex.functions.Function as ValueMapper

// Every mode forwards to the wrapped function; the mode only tells the call sites apart.
class Function1Consumer<T, R>(
    private val mode: Int,
    private val function: (T) -> R
) : ValueConsumer<T>, ValueMapper<T, R> {
    /**
     * accept drops the function's result; apply returns it.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T & Any): R {
        return function(t)
    }
}
