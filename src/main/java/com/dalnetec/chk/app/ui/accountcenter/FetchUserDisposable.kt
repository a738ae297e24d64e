package com.dalnetec.chk.app.ui.accountcenter

import com.evbetor.app.injection.StoreProvider
import model.UserInfo
import preferences.AppPreferences

/**
 * Ignores the user info and only records the current user id.
 */
internal object FetchUserDisposable : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        AppPreferences.saveUserId(StoreProvider.getUserId())
    }
}
