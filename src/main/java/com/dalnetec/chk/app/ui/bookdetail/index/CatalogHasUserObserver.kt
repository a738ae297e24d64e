/*
 * Sets the view model's hasUser flag on any user info, ignoring its contents.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import model.UserInfo

internal class CatalogHasUserObserver(private val viewModel: CatalogViewModel) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        viewModel.hasUser = true
    }
}
