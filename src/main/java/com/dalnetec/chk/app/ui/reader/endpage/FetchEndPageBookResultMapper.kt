/*
 * Wraps a loaded end-page book in a Resource marked SuccessState, the success counterpart of
 * FetchEndPageBookDisposable1's error Resource.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import resource.Resource
import resource.SuccessState
import model.EndPageBook

internal object FetchEndPageBookResultMapper : (EndPageBook) -> Resource<EndPageBook> {
    override fun invoke(book: EndPageBook): Resource<EndPageBook> {
        return Resource(SuccessState, book)
    }
}
