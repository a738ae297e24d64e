/*
 * Receives UserInfo for a RewardViewModel and throws NullPointerException on every call without
 * reading either.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.gift.RewardViewModel

import model.UserInfo

internal class RewardRequestUserInfoDisposable1(private val viewModel: RewardViewModel) : Function1<UserInfo, kotlin.Unit> {
    override fun invoke(it: UserInfo) {
        throw NullPointerException()
    }
}
