/*
 * Passes each received Benefits unchanged to delMessageSubject, the same stream the error
 * subscriber feeds.
 */
package com.dalnetec.chk.app.ui.message

import oe.Benefits

class DelMessageSuccessSubscriber (private val viewModel: MessageViewModel):(Benefits)->Unit{
    override fun invoke(benefits: Benefits) {
        viewModel.delMessageSubject.onNext(benefits)
    }
}
