package com.elritix.data.database

import entity.LibraryEntity
import yd.ReadLogEntry

/**
 * Writes the pulled cloud read history into the library rows of the user, inside the caller's
 * transaction: a book's chapter and read time are taken when the cloud entry is newer. The ids
 * of the books written are added to [written].
 */
class CloudHistoryTransaction(
    val store: DatabaseStore,
    val entries: List<ReadLogEntry>,
    val userId: Int,
    val written: MutableSet<Int>
) : Runnable {

    override fun run() {
        val library = store.holder.appDatabase.libraryDao()
        entries.forEach { entry ->
            val readTime = entry.readTime.toLong()
            val row = library.getBook(userId, entry.bookId)
            if (row == null) {
                library.insert(LibraryEntity(bookId = entry.bookId, chapterId = entry.chapterId, readTime = readTime, uid = userId))
                written.add(entry.bookId)
            } else if (row.readTime < readTime) {
                library.insert(row.copy(chapterId = entry.chapterId, readTime = readTime))
                written.add(entry.bookId)
            }
        }
    }
}
