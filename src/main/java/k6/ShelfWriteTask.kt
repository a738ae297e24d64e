package k6

import com.elritix.data.database.DatabaseStore
import entity.LibraryEntity
import vd.BookEntity
import vd.ImageEntity
import yd.CloudShelfRecord

/**
 * Writes the pulled cloud shelf (library favourites) for the user, inside the caller's
 * transaction: each book is cached and marked a favourite with its add time, keeping the local
 * reading position. The ids of the books written are added to [written]. Mode 1 is the pull;
 * other modes only mark the favourites.
 */
class ShelfWriteTask(
    val store: DatabaseStore,
    val records: List<CloudShelfRecord>,
    val userId: Int,
    val written: MutableSet<Int>,
    val mode: Int
) : Runnable {

    override fun run() {
        val database = store.holder.appDatabase
        val library = database.libraryDao()
        records.forEach { record ->
            if (mode == 1 && database.bookDao().getBook(record.bookId) == null) {
                database.bookDao().insert(
                    BookEntity(
                        id = record.bookId,
                        name = record.bookName,
                        chapterCount = record.chapterCount,
                        cover = record.cover?.let { ImageEntity(it.url, it.thumbnail) },
                        subclassName = record.subclassName,
                        lastUpdateTime = record.updateTime.toLong(),
                        lastChapterTitle = record.chapterTitle,
                        status = record.status,
                        sectionId = record.sectionId,
                        authorName = record.authorName,
                        cacheTime = System.currentTimeMillis() / 1000,
                    )
                )
            }
            val row = library.getBook(userId, record.bookId) ?: LibraryEntity(bookId = record.bookId, uid = userId)
            library.insert(row.copy(favorite = true, favTime = record.addTime.toLong()))
            written.add(record.bookId)
        }
    }
}
