package com.dalnetec.chk.app.ui.reader.dialog

/**
 * Maps the bought ids to the ids of the catalog's chapters still to buy, [limit] of them from
 * [startPosition] on.
 */
internal class BatchSubscribeDisposable2(private val viewModel: BatchSubscribeViewModel, private val startPosition: Int, private val limit: Int) : Function1<IntArray, IntArray> {
    override fun invoke(it: IntArray): IntArray {
        val bought = it.toSet()
        return (viewModel.chapters.value ?: emptyList()).map { chapter -> chapter.id }
            .filterNot { id -> id in bought }.drop(startPosition).take(limit).toIntArray()
    }
}
