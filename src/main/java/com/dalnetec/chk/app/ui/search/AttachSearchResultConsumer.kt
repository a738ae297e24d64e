/*
 * Forwards each search result resource, whether success or error, unchanged to the view model's
 * searchResultSubject through onNext, so that subject's subscribers receive it.
 */
package com.dalnetec.chk.app.ui.search

import resource.Resource
import oe.SearchResult
import model.SearchBook

class AttachSearchResultConsumer(private val model: SearchViewModel) : (Resource<SearchResult<SearchBook>>) -> Unit {
    override fun invoke(it: Resource<SearchResult<SearchBook>>) {
        model.searchResultSubject.onNext(it)
    }
}
