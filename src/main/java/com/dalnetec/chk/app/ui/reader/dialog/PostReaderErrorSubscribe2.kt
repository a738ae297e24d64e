/*
 * Takes a MessageResult for an ErrorReportDialogModel and throws NullPointerException on every
 * call.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import pe.MessageResult

internal class PostReaderErrorSubscribe2(private val viewModel: ErrorReportDialogModel) : Function1<MessageResult, kotlin.Unit> {
    override fun invoke(it: MessageResult) {
        throw NullPointerException()
    }
}
