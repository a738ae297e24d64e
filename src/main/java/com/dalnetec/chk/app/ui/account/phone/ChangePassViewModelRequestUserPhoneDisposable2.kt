/*
 * Error callback that resolves a Throwable with ErrorResolver and emits its description on
 * messageSubject, where ChangePassActivity displays it.
 */
package com.dalnetec.chk.app.ui.account.phone

import credentials.ErrorResolver

internal class ChangePassViewModelRequestUserPhoneDisposable2(
    private val viewModel: ChangePassViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        viewModel.messageSubject.onNext(ErrorResolver.resolve(throwable).desc)
    }
}
