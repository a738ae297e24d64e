package com.dalnetec.chk.app.ui.reader.dialog

/**
 * Predicate over the ids array, bound to one view model.
 */
internal class BatchSubscribeDisposable3(private val viewModel: BatchSubscribeViewModel) : Function1<IntArray, Boolean> {
    override fun invoke(it: IntArray): Boolean {
        if(it.size == 0)throw NullPointerException()
        throw NullPointerException()
    }
}
