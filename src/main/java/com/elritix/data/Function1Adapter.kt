/*
 * Lets one Kotlin lambda stand in as an Rx mapping function, predicate or consumer: each override
 * casts its input to T and calls function. kind only selects a when branch, and every branch, else
 * included, makes that same call, so behaviour does not depend on kind.
 */
package com.elritix.data

/**
 * Bridges a Kotlin [Function1] to the Rx consumer, function and predicate interfaces.
 * [kind] identifies the call site the instance was created for.
 */
class Function1Adapter<T, R>(
    val kind: Int,
    val function: kotlin.Function1<T, R>
) : qf.h<Any?, Any?>, qf.i_2<Any?>, qf.g<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        // Kinds not listed, such as 7 or 13, fall to else and still apply the function.
        return when (kind) {
            0 -> function(t as T)
            1 -> function(t as T)
            2 -> function(t as T)
            3 -> function(t as T)
            4 -> function(t as T)
            5 -> function(t as T)
            6 -> function(t as T)
            8 -> function(t as T)
            10 -> function(t as T)
            11 -> function(t as T)
            12 -> function(t as T)
            14 -> function(t as T)
            15 -> function(t as T)
            19 -> function(t as T)
            20 -> function(t as T)
            21 -> function(t as T)
            25 -> function(t as T)
            27 -> function(t as T)
            else -> function(t as T)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        return when (kind) {
            // The lambda's result is cast to Boolean, so a lambda returning anything else throws
            // ClassCastException here.
            7, 9 -> function(t as T) as Boolean
            else -> function(t as T) as Boolean
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Whatever the lambda returns is discarded.
        when (kind) {
            13 -> function(t as T)
            16 -> function(t as T)
            17 -> function(t as T)
            22 -> function(t as T)
            23 -> function(t as T)
            24 -> function(t as T)
            26 -> function(t as T)
            else -> function(t as T)
        }
    }
}
