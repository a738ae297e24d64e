/*
 * Forwards each book list passed to invoke into the pendingSubscriptions subject, so subscribers
 * receive it as their next item.
 */
package com.dalnetec.chk.app.ui.setting

import model.BookItem

/**
 * Publishes the auto-subscribe list through [UserSession.pendingSubscriptions].
 */
internal class AutoSubscribeCallback(private val viewModel: UserSession) : (List<BookItem>) -> Unit {
    override fun invoke(books: List<BookItem>) {
        viewModel.pendingSubscriptions.onNext(books)
    }
}
