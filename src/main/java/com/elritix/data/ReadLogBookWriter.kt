/*
 * Saves fetched read-log books to the database through saveBooks after converting each with c_2.A,
 * with no BookIdsTask step.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import com.elritix.data.network.model.BookModel

class ReadLogBookWriter(
    private val repository: RecommendDataRepository
) : (List<BookModel>) -> Unit {

    override fun invoke(books: List<BookModel>) {
        repository.coreStore.database.saveBooks(books.map { c_2.A(it) }, true)
    }
}
