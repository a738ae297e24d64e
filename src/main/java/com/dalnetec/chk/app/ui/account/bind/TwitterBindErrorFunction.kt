/*
 * Turns any Throwable into an Error Resource with the parsed code and description, and pushes it
 * onto the view model's bindResults stream.
 */
package com.dalnetec.chk.app.ui.account.bind

import credentials.ErrorResolver as ErrorParser
import resource.Resource
import resource.ResourceStatus

class TwitterBindErrorFunction(private val viewModel: BindViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.bindResults.onNext(
            Resource(ResourceStatus.Error(ErrorParser.parse(throwable).code, ErrorParser.parse(throwable).desc), null)
        )
    }
}
