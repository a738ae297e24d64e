/*
 * Error callback shared by the badge and operation requests; it only prints the stack trace.
 */
package com.dalnetec.chk.app.ui.accountcenter

internal object RequestActOperationSubscribeFunction2 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }

}
