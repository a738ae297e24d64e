/*
 * Ignores the received Benefits and always emits true on the view model's bindSuccessSubject.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import oe.Benefits

class BindEmailSuccessHandler(private val model: BindOrLoginEmailViewModel) : (Benefits) -> Unit {
    override fun invoke(p1: Benefits) {
        model.bindSuccessSubject.onNext(true)
    }
}
