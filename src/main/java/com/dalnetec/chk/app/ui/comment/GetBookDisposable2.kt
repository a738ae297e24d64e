/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.dalnetec.chk.app.ui.comment

internal object GetBookErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
