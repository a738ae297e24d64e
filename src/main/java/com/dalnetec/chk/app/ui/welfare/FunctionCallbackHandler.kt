/*
 * Adapts one Kotlin lambda to RxJava's Consumer and Function interfaces, so a single object can
 * serve as a subscribe callback or as a mapping step.
 */
package com.dalnetec.chk.app.ui.welfare

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import resource.Resource

class FunctionCallbackHandler(
    val kind: Int,
    val function: (Any) -> Any?
) : Consumer<Any>, Function<Any, Resource<*>> {

    /**
     * Whatever kind is, every branch calls the same lambda and discards its result.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            else -> function(t)
        }
    }

    /**
     * The result is cast to Resource, so a lambda returning null or another type throws inside the
     * stream.
     */
    override fun apply(p0: Any): Resource<*> {
        return when (kind) {
            3 -> function(p0) as Resource<*>
            else -> function(p0) as Resource<*>
        }
    }
}
