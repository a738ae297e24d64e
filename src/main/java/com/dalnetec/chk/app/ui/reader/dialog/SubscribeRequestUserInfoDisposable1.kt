/*
 * Receives UserInfo for a SubscribeViewModel and throws NullPointerException on every call,
 * reading neither it nor the view model.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.dialog.SubscribeViewModel

import model.UserInfo

internal class SubscribeRequestUserInfoDisposable1(private val viewModel: SubscribeViewModel) : Function1<UserInfo, kotlin.Unit> {
    override fun invoke(it: UserInfo) {
        throw NullPointerException()
    }
}
