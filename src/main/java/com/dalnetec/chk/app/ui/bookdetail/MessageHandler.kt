/*
 * Shows a message string through ToastUtil, using the activity's application context rather than
 * the activity.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.evbetor.app.util.ToastUtil as MessageUtils

internal class MessageHandler(private val receiver: BookDetailActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        MessageUtils.show(receiver.applicationContext, message)
    }
}
