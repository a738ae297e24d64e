package com.dalnetec.chk.app.ui.dialog

import model.UserInfo

/**
 * Pushes each received user info into the view model's subject.
 */
class UserInfoForwarder(private val viewModel: SubscribeViewModel) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // Forwards every value it receives, repeats included, without filtering.
        viewModel.userInfoSubject.onNext(userInfo)
    }
}
