/*
 * Error callback that publishes a failed change-email call on the error subject, carrying the API
 * error's code and description.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import ai.toApiError
import oe.Benefits

internal class ChangeEmailDisposable2(
    private val model: ChangeEmailViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        model.changeEmailErrorSubject.onNext(Benefits(
            p1.toApiError().code,
            p1.toApiError().desc
        ))
    }
}
