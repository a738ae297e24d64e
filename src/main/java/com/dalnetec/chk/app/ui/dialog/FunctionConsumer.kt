package com.dalnetec.chk.app.ui.dialog

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
class FunctionConsumer<T>(val index: Int, val function: (T) -> Unit) : Consumer<T> {
    /**
     * Exceptions thrown by function propagate out of accept unchanged.
     */
    override fun accept(t: T) {
        function(t)
    }
}
