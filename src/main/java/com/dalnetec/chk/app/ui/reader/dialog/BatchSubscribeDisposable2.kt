package com.dalnetec.chk.app.ui.reader.dialog

/**
 * Maps the ids array to an IntArray; startPosition and limit are fixed at construction.
 */
internal class BatchSubscribeDisposable2(private val viewModel: BatchSubscribeViewModel, private val startPosition: Int, private val limit: Int) : Function1<IntArray, IntArray> {
    override fun invoke(it: IntArray): IntArray {
        throw NullPointerException()
    }
}
