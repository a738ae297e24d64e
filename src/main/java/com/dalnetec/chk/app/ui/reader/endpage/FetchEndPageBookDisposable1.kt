/*
 * Builds the per-page request that fetchEndPageBook flattens into its stream, loading end-page
 * books for the view model's bookId and the given page index.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import credentials.ErrorResolver
import io.reactivex.SingleSource as a0_2
import model.EndPageBook
import resource.ErrorState
import resource.Resource

internal class FetchEndPageBookDisposable1(private val viewModel: EndPageViewModel) : (Int) -> a0_2<Resource<EndPageBook>> {
    override fun invoke(it: Int): a0_2<Resource<EndPageBook>> {
        val source = viewModel.recommendRepository.getEndPageBooks(viewModel.bookId, it, null, null)
        // map the loaded book into a success resource
        val mapped = source.map { books -> FetchEndPageBookResultMapper(books.first()) }
        // Any failure becomes a Resource with the resolved code and description and no data, so
        // the outer stream keeps running.
        return mapped.onErrorReturn { error ->
            val errorState = ErrorResolver.resolve(error)
            Resource<EndPageBook>(ErrorState(errorState.code, errorState.desc), null)
        }
    }
}
