package com.dalnetec.chk.app.ui.dialog

import model.SubscribeInfo

/**
 * Pushes each received subscription info into the view model's subject.
 */
class SubscribeInfoForwarder(private val viewModel: SubscribeViewModel) : (SubscribeInfo) -> Unit {
    override fun invoke(info: SubscribeInfo) {
        // Forwards every value it receives, repeats included, without filtering.
        viewModel.subscribeInfoSubject.onNext(info)
    }
}
