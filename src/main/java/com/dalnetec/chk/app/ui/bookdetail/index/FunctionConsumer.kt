package com.dalnetec.chk.app.ui.bookdetail.index

import io.reactivex.SingleSource as a0_2
import qf.g
import qf.h

// Every type invokes the wrapped function the same way.
class FunctionConsumer(val type: Int, val function: (Any?) -> Any?) :
    g<Any?>, h<Any?, a0_2<Any>> {

    override fun accept(value: Any?) {
        function(value)
    }

    /**
     * The function's result must be an a0_2, otherwise the cast throws.
     */
    override fun apply(p0: Any?): a0_2<Any> {
        return function(p0) as a0_2<Any>
    }
}
