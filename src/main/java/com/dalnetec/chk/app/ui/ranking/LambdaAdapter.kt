/*
 * Wraps one Kotlin function so that a single object can be passed wherever the accept, apply or
 * test interfaces are expected. The kind number fixed at construction only matters in apply, where
 * it picks the type the result is cast to. The loaders in this package build it with kinds 0 to 3.
 */
package com.dalnetec.chk.app.ui.ranking

import resource.Resource
import io.reactivex.SingleSource as a0_2
import oe.e_2
import pe.HistoryPage
import pe.MessageResult
import qf.g
import qf.h
import qf.i_2

// Adapts a Kotlin function to the Rx consumer, function and predicate interfaces; kind selects the result cast.
class LambdaAdapter(val kind: Int, val function: Function1<Any?, Any?>) : g<Any?>, h<Any?, Any?>, i_2<Any?> {
    /**
     * Every kind invokes the function with the raw value, null included, and drops its result.
     */
    override fun accept(t: Any?) {
        when(kind) {
            0, 1, 3, 4, 5, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    override fun apply(t: Any?): Any? {
        when(kind) {
            2 -> {
                // The !! makes a null input throw NullPointerException before the function runs,
                // and the same holds in every apply branch. A result of another class throws
                // ClassCastException.
                val x0 = t!!
                return (function.invoke(x0) as Resource<*>?)
            }
            6 -> {
                val x0 = t!!
                return (function.invoke(x0) as Resource<*>?)
            }
            10 -> {
                val x0 = t!!
                return (function.invoke(x0) as Resource<*>?)
            }
            21 -> {
                val x0 = t!!
                return (function.invoke(x0) as List<*>?)
            }
            22 -> {
                val x0 = t!!
                return (function.invoke(x0) as a0_2<*>?)
            }
            23 -> {
                val x0 = t!!
                return (function.invoke(x0) as List<*>?)
            }
            24 -> {
                val x0 = t!!
                return (function.invoke(x0) as e_2<*>?)
            }
            25 -> {
                val x0 = t!!
                return (function.invoke(x0) as List<*>?)
            }
            26 -> {
                val x0 = t!!
                return (function.invoke(x0) as MessageResult?)
            }
            27 -> {
                val x0 = t!!
                return (function.invoke(x0) as HistoryPage<*>?)
            }
            28 -> {
                val x0 = t!!
                return (function.invoke(x0) as HistoryPage<*>?)
            }
            else -> {
                // Any unlisted kind lands here, for example kind 5, so the function must return an
                // Int or null.
                val x0 = t!!
                return (function.invoke(x0) as Int?)
            }
        }
    }

    override fun test(t: Any?): Boolean {
        // A null result or a non-Boolean result throws here.
        return function.invoke(t!!) as Boolean
    }
}
