/*
 * Wraps any book list, including an empty one, in a Resource marked Success, with no failure path.
 */
package com.dalnetec.chk.app.ui.bookstore

import model.Book
import resource.Resource
import resource.ResourceStatus as Status

class RecommendRequestMapper : (List<Book>) -> Resource<List<Book>> {
    override fun invoke(it: List<Book>): Resource<List<Book>> {
        return Resource(Status.Success, it)
    }
}
