package com.dalnetec.chk.app.ui.search

import io.reactivex.ObservableSource
import resource.Resource
import oe.SearchResult
import model.SearchBook

/**
 * The page asked for is the view model's next page: 0 (the first) before any result or after an error.
 */
class RequestResultSearchRequest(private val model: SearchViewModel) :
    (String) -> ObservableSource<Resource<SearchResult<SearchBook>>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: String): ObservableSource<Resource<SearchResult<SearchBook>>> {
        return SearchViewModel.requestSearchResult(
            model,
            it,
            model.searchResultCount
        ) as ObservableSource<Resource<SearchResult<SearchBook>>>
    }
}
