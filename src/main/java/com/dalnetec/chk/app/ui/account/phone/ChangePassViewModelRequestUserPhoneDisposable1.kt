/*
 * Function that forwards the received UserInfo, not just a phone string, onto the view model's
 * userPhoneSubject.
 */
package com.dalnetec.chk.app.ui.account.phone

import model.UserInfo

internal class ChangePassViewModelRequestUserPhoneDisposable1(
    private val viewModel: ChangePassViewModel
) : Function1<UserInfo, Unit> {

    override fun invoke(phone: UserInfo) {
        viewModel.userPhoneSubject.onNext(phone)
    }
}
