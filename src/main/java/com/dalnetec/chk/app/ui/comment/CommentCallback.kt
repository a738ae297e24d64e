package com.dalnetec.chk.app.ui.comment

import io.reactivex.functions.Consumer

/** Hands each value to [function]; [kind] tells the callbacks apart and does not change what accept does. */
class CommentCallback(val kind: Int, private val function: Function1<Nothing, Unit>) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as (Any?) -> Unit).invoke(t)
    }
}
