/*
 * Lets one Kotlin lambda serve as an Rx Consumer, Function or Predicate. accept calls it and drops
 * the result, while apply and test pass the lambda and argument to e_2.n and cast the outcome to R
 * or Boolean.
 */
package com.dalnetec.chk.app.ui.search

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to the Rx consumer, function and predicate interfaces.
class FunctionAdapter<T : Any, R : Any>(val kind: Int, val function: (T) -> R) : Consumer<T>, Function<T, R>, Predicate<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        return androidx.work.impl.e_2.n(function, "\$tmp0", t, "p0", t) as R
    }

    override fun test(t: T): Boolean {
        return androidx.work.impl.e_2.n(function, "\$tmp0", t, "p0", t) as Boolean
    }
}
