package com.dalnetec.chk.app

import model.DetailModel

/**
 * Forwards the data loaded for [page] to the subject of [viewModel].
 */
internal class RequestDataSubscriber(
    private val viewModel: BaseFragmentViewModel,
    private val page: String
) : (Map<String, DetailModel>?) -> Unit {

    override fun invoke(map: Map<String, DetailModel>?) {
        // A null map throws here instead of emitting empty page data.
        viewModel.subject.onNext(PageParams(page, map!!))
    }
}
