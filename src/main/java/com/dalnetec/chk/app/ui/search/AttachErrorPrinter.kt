/*
 * Error handler that prints each received throwable's stack trace to standard error.
 */
package com.dalnetec.chk.app.ui.search

class AttachErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
