package com.dalnetec.chk.app.ui.reader.dialog

import pe.BatchSubscribeResult

/**
 * Extracts the ids array from a batch subscribe result.
 */
internal object BatchSubscribeDisposable1 : Function1<BatchSubscribeResult, IntArray> {
    override fun invoke(it: BatchSubscribeResult): IntArray = it.ids
}
