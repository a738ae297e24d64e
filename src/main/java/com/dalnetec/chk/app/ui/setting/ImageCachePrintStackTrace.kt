/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.dalnetec.chk.app.ui.setting

internal object ImageCachePrintStackTrace : kotlin.jvm.functions.Function1<Throwable, Unit> {
    public override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
