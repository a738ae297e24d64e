/*
 * Forwards each subscription ids value into the view model's BehaviorSubject, which replays the
 * latest to new subscribers.
 */
package com.dalnetec.chk.app.ui.bookdetail.index

import model.SubscriptionIds

internal class CatalogSubscriptionIdsObserver(private val viewModel: CatalogViewModel) : (SubscriptionIds) -> Unit {
    override fun invoke(ids: SubscriptionIds) {
        viewModel.subscriptionIdsSubject.onNext(ids)
    }
}
