package com.dalnetec.chk.app.ui.search

import android.view.View
import com.elritix.data.network.model.PlaceholderListModel
import io.reactivex.functions.Consumer
import se.BookSummary

/**
 * The search screen's reactions; [kind] says to what: 0 names found for the typed text, 1 each
 * edit of the input, 2 the input once typing has paused, 3 the keyboard's search key, 4 the
 * placeholders for the empty input.
 */
class SearchEventConsumer(private val activity: SearchActivity, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        with(activity) {
            when (kind) {
                0 -> {
                    val books = value as? List<BookSummary> ?: emptyList()
                    recommendAdapter.setNewData(books)
                    resultsContainer.visibility = if (books.isEmpty()) View.GONE else View.VISIBLE
                }
                1 -> {
                    val text = value.toString()
                    searchCancelButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    if (text.isEmpty()) {
                        resultsContainer.visibility = View.GONE
                        if (resultFragment?.isAdded == true) showKeywordResults("")
                    }
                }
                2 -> {
                    val text = value.toString().trim()
                    if (keywordFromUri) {
                        // A keyword put in by a link or a tapped hint is searched at once.
                        keywordFromUri = false
                        if (text.isNotEmpty()) showKeywordResults(text)
                    } else if (text.isNotEmpty() && resultFragment?.isAdded != true) {
                        recommendAdapter.keyword = text
                        viewModel.searchBookByName(text)
                    }
                }
                3 -> SearchClickListener(this, 2).onClick(searchButton)
                4 -> {
                    val names = (value as? PlaceholderListModel)?.items?.map { it.name }.orEmpty()
                    if (names.isNotEmpty()) {
                        searchInput.hint = names.random()
                        hasLoaded = true
                    }
                }
            }
        }
    }
}
