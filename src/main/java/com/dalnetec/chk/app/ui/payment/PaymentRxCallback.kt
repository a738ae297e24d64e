package com.dalnetec.chk.app.ui.payment

import qf.g
import qf.h

/**
 * i selects the path; each path hands the value to function (the fragment's and view model's
 * lambdas that 0 and 1, and 2–4, stood for).
 */
class PaymentRxCallback constructor(
    private val i: Int,
    private val function: Function1<Any?, Any?>
) : g<Any?>, h<Any?, Any?> {
    override fun accept(p1: Any?) {
        when (i) {
            0 -> {
                function.invoke(p1)
            }

            1 -> {
                function.invoke(p1)
            }

            else -> {
                function.invoke(p1)
            }
        }
    }

    override fun apply(p1: Any?) = when (i) {
        2 -> function.invoke(p1)
        3 -> function.invoke(p1)
        4 -> function.invoke(p1)

        // These listed codes behave exactly like the else branch.
        12 -> function.invoke(p1)
        15 -> function.invoke(p1)
        16 -> function.invoke(p1)
        19 -> function.invoke(p1)
        23 -> function.invoke(p1)
        24 -> function.invoke(p1)
        else -> function.invoke(p1)
    }
}
