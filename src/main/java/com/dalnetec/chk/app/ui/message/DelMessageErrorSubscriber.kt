/*
 * Turns a thrown error into a Benefits holding its resolved code and description, then emits it on
 * the view model's delMessageSubject.
 */
package com.dalnetec.chk.app.ui.message

import credentials.resolveError
import oe.Benefits

class DelMessageErrorSubscriber (private val viewModel: MessageViewModel):(Throwable)->Unit{
    override fun invoke(error: Throwable) {
        viewModel.delMessageSubject.onNext(Benefits(error.resolveError().code, error.resolveError().desc))
    }
}
