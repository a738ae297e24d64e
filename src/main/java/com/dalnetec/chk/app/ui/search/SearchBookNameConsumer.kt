/*
 * Passes each received name string, unchanged, to the view model's searchBookByName.
 */
package com.dalnetec.chk.app.ui.search

class SearchBookNameConsumer(private val model: SearchViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.searchBookByName(it)
    }
}
