/*
 * Adapts a one-argument Kotlin function to the qf.h and qf.g interfaces; accept and apply both
 * call it after an unchecked cast of the argument.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import qf.g
import qf.h

class FunctionCallbackWrapper(private val type: Int, private val function: Function1<*, Any?>) : h<Any, Any>, g<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        (function as (Any) -> Any?)(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        if (type == 0) return (function as (Any) -> Any)(t)
        else return (function as (Any) -> Any)(t)
    }
}
