package com.elritix.data.database

import qf.g
import qf.h
import qf.i_2

/**
 * Passes each value to the wrapped function; [kind] tells the call sites apart.
 */
class Function1Wrapper(
    val kind: Int,
    val function: Function1<*, *>,
) : g<Any>, h<Any, Any>, i_2<Any> {
    /**
     * The cast is unchecked and the function's result is discarded, so only its side effect
     * counts.
     */
    override fun accept(t: Any) {
        (function as Function1<Any, *>).invoke(t)
    }

    override fun apply(t: Any): Any {
        return (function as Function1<Any, Any>).invoke(t)
    }

    /**
     * The wrapped function must return a Boolean; any other result throws ClassCastException here.
     */
    override fun test(t: Any): Boolean {
        return (function as Function1<Any, *>).invoke(t) as Boolean
    }
}
