/*
 * Receives SubscribeInfo for a SubscribeViewModel and throws NullPointerException on every call,
 * reading neither it nor the view model.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.dialog.SubscribeViewModel

import model.SubscribeInfo

internal class SubscribeRequestSubscribeInfoDisposable1(private val viewModel: SubscribeViewModel) : Function1<SubscribeInfo, kotlin.Unit> {
    override fun invoke(it: SubscribeInfo) {
        throw NullPointerException()
    }
}
