/*
 * Saves fetched book models to the database, then runs a BookIdsTask in a transaction, passing
 * converted book entities, the current user id and 1.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookIdsTask
import com.elritix.data.network.model.BookModel

class BookshelfWriter(
    private val repository: RecommendDataRepository
) : (List<BookModel>) -> Unit {

    override fun invoke(books: List<BookModel>) {
        repository.coreStore.database.saveBooks(books.map { c_2.A(it) }, true)
        val database = repository.coreStore.database
        // The models are converted again with c_2.A, so the task receives its own list of entities
        // rather than the book ids.
        val bookEntities = books.map { c_2.A(it) }
        val userId = repository.coreStore.getUserId()
        (database.holder.b as AppDatabase).runInTransaction(BookIdsTask(bookEntities, database, userId, 1))
    }
}
