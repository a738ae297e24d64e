/*
 * Saves reader state to the Room database as an Rx Action whose run does blocking DAO writes on
 * the calling thread. The first public constructor sets mode 0, which saves reading progress
 * through a book repository. The second sets mode 1, which inserts a bookmark from a reader view
 * model. The fields first, second, third and extra change meaning with the mode, so run casts
 * owner and extra back to what the matching constructor passed.
 */
package com.elritix.data

import androidx.room.RoomDatabase
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import domain.Bookmark
import entity.BookmarkEntity
import entity.ReadLogEntity
import group.deny.app.reader.ReaderViewModel
import io.reactivex.functions.Action

internal class DatabaseWriteTask private constructor(
    private val mode: Int,
    private val owner: Any,
    private val first: Int,
    private val second: Int,
    private val chapterTitle: String,
    private val third: Int,
    private val extra: Any
) : Action {

    /**
     * Mode 0 layout: first is the book id, second the chapter id, third the position and extra the
     * Int progress.
     */
    constructor(
        repository: BookDataRepository,
        bookId: Int,
        chapterId: Int,
        chapterTitle: String,
        position: Int,
        progress: Int
    ) : this(0, repository, bookId, chapterId, chapterTitle, position, progress)

    /**
     * Mode 1 layout: first is the chapter id, second the start, third the end and extra the String
     * mark description.
     */
    constructor(
        reader: ReaderViewModel,
        chapterId: Int,
        start: Int,
        end: Int,
        chapterTitle: String,
        markDesc: String
    ) : this(1, reader, chapterId, start, chapterTitle, end, markDesc)

    override fun run() {
        when (mode) {
            0 -> {
                val repository = owner as BookDataRepository
                val database = repository.coreStore.database
                val progress = extra as Int
                val userId = repository.coreStore.getUserId()
                val dao = (database.helper.db as AppDatabase).readLogDao()
                val bookId = first
                val readLog = dao.findReadLog(userId, bookId)
                val chapterId = second
                val position = third
                // Each user and book has one read log. A missing row is created, and an existing
                // one is copied with new chapter, position, progress, title and time, so its other
                // fields are kept.
                if (readLog == null) {
                    // Read time is stored in seconds, so 5,432 ms becomes 5.
                    val readTime = System.currentTimeMillis() / 1000L
                    dao.saveReadLog(
                        ReadLogEntity(bookId, chapterId, position, progress, chapterTitle, readTime, userId = userId)
                    )
                } else {
                    val readTime = System.currentTimeMillis() / 1000L
                    dao.saveReadLog(
                        readLog.copy(
                            chapterId = chapterId,
                            position = position,
                            progress = progress,
                            chapterTitle = chapterTitle,
                            readTime = readTime
                        )
                    )
                }
                // In both branches the book's last-read time is updated after the log is saved,
                // also in seconds but narrowed to Int.
                database.updateLastRead(userId, bookId, chapterId, (System.currentTimeMillis() / 1000L).toInt())
            }

            else -> {
                val reader = owner as ReaderViewModel
                val markDesc = extra as String
                val repository = reader.bookmarkRepository
                val currentTimeMillis = System.currentTimeMillis()
                val userId = StoreProvider.getUserId()
                val bookId = reader.bookId
                val chapterId = first
                val start = second
                val end = third
                Bookmark(null, bookId, chapterId, start, end, chapterTitle, markDesc, currentTimeMillis, userId)
                val database = repository.coreStore.database
                val entity = BookmarkEntity(bookId, chapterId, start, end, chapterTitle, markDesc, currentTimeMillis, userId)
                val dao = (database.helper.db as AppDatabase).bookmarkDao()
                val db: RoomDatabase = dao.db as AppDatabase_Impl
                db.assertNotSuspendingTransaction()
                // endTransaction in finally closes the transaction even if insert throws. Without
                // setTransactionSuccessful, Room rolls the insert back.
                db.beginTransaction()
                try {
                    dao.insertAdapter.insert(entity)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
