/*
 * Serves as the pull-to-refresh listener, which reloads payment channels the way the retry click
 * does, and as an Rx consumer that forwards each value to function.
 */
package com.dalnetec.chk.app.ui.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import qf.g

class PaymentRefreshCallback constructor(
    private val function: Any
) : SwipeRefreshLayout.OnRefreshListener, g<Any?> {
    override fun onRefresh() {
        // function must be a PaymentFragment here and a one-argument function in accept, or the
        // cast throws ClassCastException.
        val f = function as PaymentFragment
        f.let {
            it.viewModel.let {
                it.pendingFetch
                    ?.let(it.disposables::remove)
                it.requestPaymentChannels(true)
            }
        }
    }

    override fun accept(p1: Any?) {
        (function as Function1<Any?, Any?>).invoke(p1)
    }
}
