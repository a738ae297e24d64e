package com.elritix.data.database

import entity.LibraryEntity
import vd.BookEntity

/**
 * Puts first-run recommended books in place, inside the caller's transaction. Mode 0 takes book
 * ids and marks them library favourites; mode 1 takes saved BookEntity rows and puts them on the
 * shelf in the default folder. Books already there are left as they are.
 */
class BookIdsTask(val items: List<*>, val store: DatabaseStore, val userId: Int, val mode: Int) : Runnable {

    override fun run() {
        val database = store.holder.appDatabase
        val now = System.currentTimeMillis() / 1000
        when (mode) {
            0 -> {
                val library = database.libraryDao()
                items.filterIsInstance<Int>().forEach { bookId ->
                    if (library.getBook(userId, bookId) == null) {
                        library.insert(LibraryEntity(bookId = bookId, favorite = true, favTime = now, uid = userId))
                    }
                }
            }
            else -> {
                val shelf = database.bookShelfDao()
                val folder = store.getDefaultFolderName(userId)
                items.filterIsInstance<BookEntity>().forEach { book ->
                    if (shelf.getBook(userId, book.id) == null) store.insertBook(book, userId, folder)
                }
            }
        }
    }
}
