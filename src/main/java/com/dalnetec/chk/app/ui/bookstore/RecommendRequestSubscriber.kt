/*
 * Pushes every book Resource it is invoked with into the view model's recommendSubject through
 * onNext.
 */
package com.dalnetec.chk.app.ui.bookstore

import model.Book
import resource.Resource

class RecommendRequestSubscriber(private val model: BookStoreViewModel) : (Resource<List<Book>>) -> Unit {
    override fun invoke(bookResource: Resource<List<Book>>) = model.recommendSubject.onNext(bookResource)
}
