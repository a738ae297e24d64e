/*
 * Takes a Throwable for a RewardViewModel and throws NullPointerException on every call.
 */
package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.gift.RewardViewModel

internal class RewardDisposable2(private val viewModel: RewardViewModel) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        throw NullPointerException()
    }
}
