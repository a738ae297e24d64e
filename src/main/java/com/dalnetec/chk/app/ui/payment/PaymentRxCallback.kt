package com.dalnetec.chk.app.ui.payment

import qf.g
import qf.h

/**
 * i selects the path. In accept, 0 and 1 use helper objects and any other value invokes function.
 * In apply, 2–4 use helpers and every other value invokes function.
 */
class PaymentRxCallback constructor(
    private val i: Int,
    private val function: Function1<Any?, Any?>
) : g<Any?>, h<Any?, Any?> {
    override fun accept(p1: Any?) {
        when (i) {
            0 -> {
                PaymentFragmentEnsureSubscribe1.accept(function, p1)
            }

            1 -> {
                PaymentFragmentEnsureSubscribe2.accept(function, p1)
            }

            else -> {
                function.invoke(p1)
            }
        }
    }

    override fun apply(p1: Any?) = when (i) {
        2 -> PaymentViewModelCompleteOrderActionDisposable1.map(function, p1)
        3 -> PaymentViewModelCompleteOrderActionDisposable1.flatMap(function, p1)
        4 -> PaymentViewModelFetchProductList1.map(function, p1)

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
