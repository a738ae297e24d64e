/*
 * Adapts one lambda to both Consumer, discarding its result, and Function, casting its result to
 * Resource; kind never changes what runs.
 */
package com.dalnetec.chk.app.ui.message

import resource.Resource
import rxfunctions.Consumer
import rxfunctions.Function

class LambdaConsumer(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?>,
    Function<Any?, Resource<*>> {
    override fun accept(t: Any?) {
        when (kind) {
            else -> {
                function(t)
            }
        }
    }

    override fun apply(t: Any): Resource<*> {
        return function(t) as Resource<*>
    }
}
