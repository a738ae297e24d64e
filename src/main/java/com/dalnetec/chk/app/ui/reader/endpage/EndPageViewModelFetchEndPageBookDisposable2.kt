/*
 * Final step of fetchEndPageBook, pushing each success or error Resource unchanged onto
 * endPageBookSubject.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import resource.Resource
import model.EndPageBook

internal class EndPageViewModelFetchEndPageBookDisposable2(private val viewModel: EndPageViewModel) : (Resource<EndPageBook>) -> Unit {
    override fun invoke(resource: Resource<EndPageBook>) {
        viewModel.endPageBookSubject.onNext(resource)
    }
}
