/*
 * Pushes each received search placeholder, unchanged, into the view model's placeholderSubject
 * through onNext.
 */
package com.dalnetec.chk.app.ui.search

import re.SearchPlaceholder

class PlaceholderConsumer(private val model: SearchViewModel) :
    (SearchPlaceholder) -> Unit {
    override fun invoke(it: SearchPlaceholder) {
        model.placeholderSubject.onNext(it)
    }
}
