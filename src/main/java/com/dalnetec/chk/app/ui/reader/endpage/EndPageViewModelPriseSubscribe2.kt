/*
 * Turns a failed praise request into ErrorResolver's description and pushes that text to
 * priseMessageSubject.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import credentials.ErrorResolver

internal class EndPageViewModelPriseSubscribe2(private val viewModel: EndPageViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.priseMessageSubject.onNext(ErrorResolver.resolve(error).desc)
    }
}
