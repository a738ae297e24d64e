package com.elritix.data.preference

import qf.g
import qf.h

/**
 * Adapts a Kotlin function to the stream operator interfaces; [kind] tells the call sites apart.
 */
class PreferenceFunctionWrapper<T, R>(
    val kind: Int,
    val function: (T) -> R
) : h<T, R>, g<T> {
    /**
     * Every kind runs the same function, so kind never changes the result.
     */
    override fun apply(t: T): R {
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            3 -> function(t)
            4 -> function(t)
            else -> function(t)
        }
    }

    /**
     * The function's return value is discarded here.
     */
    override fun accept(t: T) {
        function(t)
    }
}
