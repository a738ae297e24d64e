package com.dalnetec.chk.app.ui.search

import io.reactivex.ObservableSource
import resource.Resource
import oe.SearchResult
import model.SearchBook

/**
 * The limit is the previous result's count. It is 0 before any result or after an error.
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
