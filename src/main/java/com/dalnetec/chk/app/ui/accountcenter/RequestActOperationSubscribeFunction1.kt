/*
 * Success callback that forwards each ActOperationResult into the view model's actOperationSubject
 * for its observers.
 */
package com.dalnetec.chk.app.ui.accountcenter

import model.ActOperationResult

internal class RequestActOperationSubscribeFunction1(private val viewModel: AccountCenterViewModel) :
    (ActOperationResult) -> Unit {
    override fun invoke(item: ActOperationResult) {
        viewModel.actOperationSubject.onNext(item)
    }

}
