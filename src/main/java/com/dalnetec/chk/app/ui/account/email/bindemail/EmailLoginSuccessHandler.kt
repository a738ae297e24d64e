/*
 * Passes the received Boolean unchanged to bindSuccessSubject, so false is emitted too.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

class EmailLoginSuccessHandler(private val model: BindOrLoginEmailViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        model.bindSuccessSubject.onNext(p1)
    }
}
