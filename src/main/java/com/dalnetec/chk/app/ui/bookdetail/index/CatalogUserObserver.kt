/*
 * Forwards each user info into the view model's userSubject for its subscribers.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import model.UserInfo

internal class CatalogUserObserver(private val viewModel: CatalogViewModel) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        viewModel.userSubject.onNext(user)
    }
}
