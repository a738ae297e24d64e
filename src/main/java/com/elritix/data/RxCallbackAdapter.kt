/*
 * Wraps one Kotlin lambda so it can be passed where RxJava wants a Consumer or a Function. Both
 * apply and accept cast the incoming value to T and call function. The tag picks a branch of a
 * when, but every branch, the else included, makes the same call. The result therefore never
 * depends on tag. apply returns the lambda's result and accept drops it.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class RxCallbackAdapter<T>(private val tag: Int, private val function: (T) -> Any) : Consumer<Any>,
    Function<Any, Any> {

    /**
     * T is erased, so the cast to T is not checked at runtime here, and a value of another type
     * passes this line.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return when (tag) {
            0 -> function.invoke(t as T)
            1 -> function.invoke(t as T)
            2 -> function.invoke(t as T)
            3 -> function.invoke(t as T)
            4 -> function.invoke(t as T)
            5 -> function.invoke(t as T)
            6 -> function.invoke(t as T)
            7 -> function.invoke(t as T)
            8 -> function.invoke(t as T)
            9 -> function.invoke(t as T)
            10 -> function.invoke(t as T)
            11 -> function.invoke(t as T)
            12 -> function.invoke(t as T)
            13 -> function.invoke(t as T)
            14 -> function.invoke(t as T)
            15 -> function.invoke(t as T)
            16 -> function.invoke(t as T)
            17 -> function.invoke(t as T)
            18 -> function.invoke(t as T)
            19 -> function.invoke(t as T)
            20 -> function.invoke(t as T)
            21 -> function.invoke(t as T)
            22 -> function.invoke(t as T)
            23 -> function.invoke(t as T)
            24 -> function.invoke(t as T)
            25 -> function.invoke(t as T)
            26 -> function.invoke(t as T)
            27 -> function.invoke(t as T)
            else -> function.invoke(t as T)
        }
    }

    /**
     * The lambda's return value is discarded here, so as a Consumer this adapter serves only for
     * side effects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when (tag) {
            0 -> function.invoke(t as T)
            1 -> function.invoke(t as T)
            2 -> function.invoke(t as T)
            3 -> function.invoke(t as T)
            4 -> function.invoke(t as T)
            5 -> function.invoke(t as T)
            6 -> function.invoke(t as T)
            7 -> function.invoke(t as T)
            8 -> function.invoke(t as T)
            9 -> function.invoke(t as T)
            10 -> function.invoke(t as T)
            11 -> function.invoke(t as T)
            12 -> function.invoke(t as T)
            13 -> function.invoke(t as T)
            14 -> function.invoke(t as T)
            15 -> function.invoke(t as T)
            16 -> function.invoke(t as T)
            17 -> function.invoke(t as T)
            18 -> function.invoke(t as T)
            19 -> function.invoke(t as T)
            20 -> function.invoke(t as T)
            21 -> function.invoke(t as T)
            22 -> function.invoke(t as T)
            23 -> function.invoke(t as T)
            24 -> function.invoke(t as T)
            25 -> function.invoke(t as T)
            26 -> function.invoke(t as T)
            27 -> function.invoke(t as T)
            else -> function.invoke(t as T)
        }
    }

}
