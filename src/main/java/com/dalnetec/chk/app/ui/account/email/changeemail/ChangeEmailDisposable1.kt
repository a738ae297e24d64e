/*
 * Success callback that publishes each change-email result on the view model's result subject.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import oe.Benefits

internal class ChangeEmailDisposable1(
    private val model: ChangeEmailViewModel
) : (Benefits) -> Unit {

    override fun invoke(p1: Benefits) {
        model.changeEmailResultSubject.onNext(p1)
    }
}
