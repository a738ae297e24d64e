package com.dalnetec.chk.app.ui.reader.dialog

/**
 * Lets the ids to buy through only when there are any.
 */
internal class BatchSubscribeDisposable3(private val viewModel: BatchSubscribeViewModel) : Function1<IntArray, Boolean> {
    override fun invoke(it: IntArray): Boolean {
        return it.isNotEmpty()
    }
}
