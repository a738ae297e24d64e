package com.dalnetec.chk.app.ui.bookdetail.index

import com.dalnetec.chk.app.ui.search.SearchResultFragment
import io.reactivex.functions.Consumer
import oe.SearchResult
import resource.ErrorState
import resource.Resource
import resource.SuccessState

/** Shows each page of keyword search results in the result screen; [mode] tags the call site. */
class SearchResultConsumer(private val fragment: SearchResultFragment, private val mode: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val resource = value as? Resource<*> ?: return
        val adapter = fragment.adapter
        val status = fragment.statusHelper
        when (resource.status) {
            is SuccessState -> {
                val page = resource.data as? SearchResult<*> ?: return
                // A page asked for by scrolling down is added; any other replaces the list.
                if (adapter.isLoading) adapter.addData(page.list as List<Any?>) else adapter.setNewData(page.list as List<Any?>)
                if (adapter.data.isEmpty()) status.showEmpty() else status.showContent()
                if (page.hasMore) adapter.loadMoreComplete() else adapter.loadMoreEnd()
            }
            is ErrorState -> if (adapter.data.isEmpty()) status.showError() else adapter.loadMoreFail()
            else -> {}
        }
    }
}
