/*
 * Error callback of fetchBook that only prints the stack trace.
 */
package com.dalnetec.chk.app.ui.reader.endpage

internal object EndPageViewModelFetchBookDisposable2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
