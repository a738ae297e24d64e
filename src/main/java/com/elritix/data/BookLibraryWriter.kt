/*
 * Saves fetched book models to the database, then runs a BookIdsTask in a transaction with their
 * ids, the current user id and 0.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookIdsTask
import com.elritix.data.network.model.BookModel

class BookLibraryWriter(
    private val repository: RecommendDataRepository
) : (List<BookModel>) -> Unit {

    override fun invoke(books: List<BookModel>) {
        // The books are saved first, so the saveBooks call has returned before the transaction
        // below is started.
        repository.coreStore.database.saveBooks(books.map { c_2.A(it) }, true)
        val database = repository.coreStore.database
        val bookIds = books.map { it.id }
        val userId = repository.coreStore.getUserId()
        (database.holder.b as AppDatabase).runInTransaction(BookIdsTask(bookIds, database, userId, 0))
    }
}
