/*
 * Adapts one Kotlin lambda to two callback interfaces. Kind decides which type apply casts the
 * lambda's result to.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import resource.Resource
import io.reactivex.SingleSource as a0_2

class StoreMoreFunctionWrapper(private val kind: Int, function: Function1<*, *>) : qf.h<Any?, Any?>, qf.g<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any?) -> Any?

    override fun accept(t: Any?) {
        // Every kind runs the same lambda, so kind only matters for apply.
        when (kind) {
            6 -> this.function(t)
            4 -> this.function(t)
            2 -> this.function(t)
            1 -> this.function(t)
            else ->this.function(t)
        }
    }

    override fun apply(t: Any?): Any? {
        // Kind 3 expects an RxJava SingleSource, kind 0 a StoreMoreItem and any other kind a
        // Resource, so a lambda that returns another type fails here with ClassCastException.
        when(kind) {
            3 -> return this.function(t) as a0_2<*>
            0 -> return this.function(t) as StoreMoreItem
            else -> return this.function(t) as Resource<*>
        }
    }
}
