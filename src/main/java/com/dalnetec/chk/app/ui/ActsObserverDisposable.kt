/*
 * Forwards each list of WelfareInfo it receives to the view model's actsSubject as a callable.
 */
package com.dalnetec.chk.app.ui

import model.WelfareInfo

class ActsObserverDisposable(private val viewModel: PopupActViewModel) : Function1<List<WelfareInfo>, Unit> {
    override fun invoke(acts: List<WelfareInfo>) {
        viewModel.actsSubject.onNext(acts)
    }
}
