package com.dalnetec.chk.app.ui.dialog

import qf.g

/**
 * Hands each value to [function]; [kind] only tells the call sites apart.
 */
class SubscribeCallback<T>(private val kind: Int, private val function: (T) -> Unit) : g<T> {
    override fun accept(t: T) {
        function(t)
    }
}
