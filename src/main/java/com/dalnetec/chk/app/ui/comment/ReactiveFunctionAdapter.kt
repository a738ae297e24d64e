/*
 * Lets one Kotlin lambda act as a Consumer, a Function or a Predicate, so a single class can fill
 * each of those callback slots.
 */
package com.dalnetec.chk.app.ui.comment

import functions.Consumer
import functions.Function
import functions.Predicate

// Every type invokes the wrapped function the same way.
class ReactiveFunctionAdapter(
    private val type: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    override fun apply(t: Any): Any? {
        return function(t)
    }

    override fun accept(t: Any?) {
        function(t)
    }

    /**
     * The cast throws if the lambda returns anything but a Boolean.
     */
    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
