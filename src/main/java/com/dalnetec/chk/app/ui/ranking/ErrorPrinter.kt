/*
 * Prints the stack trace of each Throwable it is invoked with.
 */
package com.dalnetec.chk.app.ui.ranking

object ErrorPrinter : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
