package com.dalnetec.chk.app.ui.reader.dialog

import lf.c_2

/**
 * Maps the ids array to a c_2 value, bound to one view model.
 */
internal class BatchSubscribeDisposable4(private val viewModel: BatchSubscribeViewModel) : Function1<IntArray, c_2> {
    override fun invoke(it: IntArray): c_2 {
        throw NullPointerException()
    }
}
