/*
 * Forwards each set of cached chapter ids into the view model's replaying subject.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

internal class CatalogCachedChapterIdsObserver(private val viewModel: CatalogViewModel) : (Set<String>) -> Unit {
    override fun invoke(ids: Set<String>) {
        viewModel.cachedChapterIdsSubject.onNext(ids)
    }
}
