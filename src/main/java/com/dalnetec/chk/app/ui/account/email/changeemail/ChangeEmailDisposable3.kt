/*
 * Chain step that ignores the change-email result and switches to a fresh user-info request from
 * the view model's repository.
 */
package com.dalnetec.chk.app.ui.account.email.changeemail

import io.reactivex.SingleSource

import oe.Benefits
import model.UserInfo

internal class ChangeEmailDisposable3(
    private val model: ChangeEmailViewModel
) : (Benefits) -> SingleSource<out UserInfo> {

    override fun invoke(p1: Benefits): SingleSource<out UserInfo> {
        return model.userRepository.getUserInfo()
    }
}
