/*
 * Serves book, shelf, reading-history, subscription and reading-time data by combining the Room
 * database at coreStore.database with the server API at coreStore.network. Local streams are built
 * with RxRoom.createFlowable, which re-runs a query whenever its named table changes, so screens
 * follow later writes made here. Shelf additions and removals update the library table and are
 * also logged as shelf_op rows; getShelf reads that log newest first and keeps one op per book,
 * and getReadHistory does the same with history_op. Network results pass through
 * ComposeTransformer and several are saved locally before being mapped to domain models. Most
 * local queries are scoped to the current user id.
 */
package com.elritix.data

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import com.elritix.common.transform.ComposeTransformer
import com.elritix.common.transform.FlowableCache
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.execute
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.ShelfSyncModel
import dao.ExtendBookQueryCallable
import app.database.query.LibraryQueryCallable
import entity.ChapterEntity
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.ReadTimeEntity
import entity.ShelfOpEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.toBookSubscription
import mapper.toDomain
import mapper.toModel
import com.elritix.domain.model.BookExtension
import model.BookItem
import model.Chapter
import model.HistoryOp
import model.ShelfOp
import repository.BookRepository
import java.util.Objects

/**
 * Holds no state besides coreStore; store and userSession return that same object, so all three
 * names reach one database, one network client and one user id.
 */
class BookDataRepository(val coreStore: CoreStore) : BookRepository {

    /** The core store under the name view models and workers read it by. */
    val store: CoreStore get() = coreStore

    /** The core store under the name the repository's helper classes read it by. */
    val userSession: CoreStore get() = coreStore

    /** The FlowableCache key of the cached chapter ids stream. */
    val cachedChapterIdsKey = "cached_chapter_ids"

    /**
     * The uid is bound once, when this method runs, so a stream obtained before a user switch
     * keeps querying the earlier user's shelf.
     */
    override fun getBookLibrary() = with(coreStore) {
        val uid = userId()
        val extendBookDao = (database.holder.instance as AppDatabase).extendBookDao()
        // The argument count passed to acquire must equal the number of ? placeholders, and
        // bindLong indices start at 1, not 0.
        val query = RoomSQLiteQuery.acquire(
                "select * from extend_book where favorite = 1 and uid=? order by readTime desc, favTime desc", 1)
        query.bindLong(1, uid.toLong())
        // The table list tells RxRoom which invalidations re-run the query; it must name
        // extend_book, or shelf changes would never re-emit.
        RxRoom.createFlowable(extendBookDao.db, arrayOf("extend_book"), ExtendBookQueryCallable(extendBookDao, query, 1))
                .map { books ->
                    books.map { it.toDomain() }
                }
    }

    /**
     * Watches the library row for this book and user; if the stream ends without a row, a blank
     * extension carrying bookId and the current user id is emitted instead.
     */
    override fun getBookExtension(bookId: Int) = with(coreStore) {
        val uid = userId()
        val libraryDao = (database.holder.instance as AppDatabase).libraryDao()
        val query = RoomSQLiteQuery.acquire("select * from library where bookId=? and uid=?", 2)
        query.bindLong(1, bookId.toLong())
        query.bindLong(2, uid.toLong())
        RxRoom.createFlowable(libraryDao.db, arrayOf("library"), LibraryQueryCallable(libraryDao, query, 0))
                .map {
                    (it as ChapterEntity).toDomain()
                }
                .defaultIfEmpty(BookExtension(bookId, 0, 0, 0, "", 0L, false, false, userId(), false, "", ""))
    }

    /**
     * Runs the blocking getBook on the io scheduler; forceRefresh is passed straight through to
     * it.
     */
    override fun getBookExtensionAsync(bookId: Int, forceRefresh: Boolean) = Single.fromCallable {
        coreStore.getBook(bookId, forceRefresh)
    }.subscribeOn(Schedulers.io())

    /**
     * Runs synchronously on the caller's thread. A missing row is inserted as a favorite stamped
     * in seconds, e.g. 1700000000123 ms gives favTime 1700000000; an existing row keeps its
     * earlier favTime in updateFavorite.
     */
    override fun addToLibrary(bookId: Int) {
        val store = coreStore.database
        val uid = coreStore.userId()
        val appDatabase = store.holder.instance as AppDatabase
        val entity = appDatabase.libraryDao().getBook(uid, bookId)
        if (entity == null) {
            appDatabase.libraryDao().insert(LibraryEntity().apply {
                this.bookId = bookId
                this.favorite = true
                this.uid = uid
                this.favTime = System.currentTimeMillis() / 1000
            })
        } else {
            // Reusing entity.favTime keeps the book's original shelf time instead of moving it to
            // now.
            appDatabase.libraryDao().updateFavorite(uid, bookId, entity.favTime)
        }
        // op 0 records an addition to the shelf
        store.addShelfOp(uid, bookId, 0)
    }

    /**
     * The shelf op is logged before the library row is changed, so a failing update still leaves
     * op 1 in shelf_op.
     */
    override fun removeFromLibrary(bookId: Int) {
        val store = coreStore.database
        val uid = coreStore.userId()
        // op 1 records a removal from the shelf
        store.addShelfOp(uid, bookId, 1)
        val libraryDao = (store.holder.instance as AppDatabase).libraryDao()
        val db = libraryDao.db
        // Throws if called from inside a suspending Room transaction on this thread, where this
        // blocking write must not run.
        db.assertNotSuspendingTransaction()
        // The statement comes from a shared reusable statement; the outer finally returns it even
        // when the update or the transaction throws.
        val statement = libraryDao.removeFavoriteStatement.acquire()
        statement.bindLong(1, bookId.toLong())
        // Binding order follows the statement's placeholders: bookId first, then uid.
        statement.bindLong(2, uid.toLong())
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this call, endTransaction rolls the update back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            libraryDao.removeFavoriteStatement.release(statement)
        }
    }

    /**
     * Runs the shelf-op DAO's delete statement for this book and the current user, with the same
     * acquire, transaction and release steps as removeFromLibrary.
     */
    override fun deleteShelfBook(bookId: Int) {
        val store = coreStore.database
        val uid = coreStore.userId()
        val shelfOpDao = (store.holder.instance as AppDatabase).shelfOpDao()
        val db = shelfOpDao.db
        db.assertNotSuspendingTransaction()
        val statement = shelfOpDao.deleteStatement.acquire()
        statement.bindLong(1, bookId.toLong())
        statement.bindLong(2, uid.toLong())
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            shelfOpDao.deleteStatement.release(statement)
        }
    }

    /**
     * A chapterId above 0 marks books with a reading position; rows come newest read first.
     */
    override fun getBookHistorys() = with(coreStore) {
        val uid = userId()
        val extendBookDao = (database.holder.instance as AppDatabase).extendBookDao()
        val query = RoomSQLiteQuery.acquire(
                "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?", 2)
        query.bindLong(1, uid.toLong())
        // The limit is bound as a parameter, so at most 50 books are emitted.
        query.bindLong(2, 50)
        RxRoom.createFlowable(extendBookDao.db, arrayOf("extend_book"), ExtendBookQueryCallable(extendBookDao, query, 0))
                .map { books ->
                    books.map { it.toDomain() }
                }
    }

    /**
     * Blocking read on the caller's thread. Because rows come in descending id order, distinctBy
     * keeps only the newest op per book: rows id 7 (book 3, op 1) and id 4 (book 3, op 0) give one
     * ShelfOp with id 7 and op 1.
     */
    override fun getShelf(): List<ShelfOp> {
        val store = coreStore.database
        val uid = coreStore.userId()
        val shelfOpDao = (store.holder.instance as AppDatabase).shelfOpDao()
        val query = RoomSQLiteQuery.acquire("select * from `shelf_op` where uid=? order by id desc", 1)
        query.bindLong(1, uid.toLong())
        val db = shelfOpDao.db
        db.assertNotSuspendingTransaction()
        val cursor = roomQuery(db, query, false)
        val ops = try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here instead of reading wrong data.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val bookIdIndex = getColumnIndexOrThrow(cursor, "bookId")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val opIndex = getColumnIndexOrThrow(cursor, "op")
            val list = ArrayList<ShelfOpEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // id is the only nullable column read; a null becomes 0 in the mapping below.
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                val opBookId = cursor.getInt(bookIdIndex)
                val opUid = cursor.getInt(uidIndex)
                val op = cursor.getInt(opIndex)
                list.add(ShelfOpEntity(id, opBookId, opUid, op))
            }
            list
        } finally {
            // Closing the cursor and releasing the pooled query happen even if reading throws; the
            // query must not be used after release.
            cursor.close()
            query.release()
        }
        return ops
                .distinctBy { it.bookId }
                .map { entity ->
                    ShelfOp().apply {
                        id = entity.id ?: 0L
                        bookId = entity.bookId
                        op = entity.op
                    }
                }
    }

    override fun getBookRewardRanking(bookId: Int) = coreStore.network.api.bookRewardRanking(bookId, 20).map {
        it.toDomain()
    }

    /**
     * Fetches the listed books from the server, saves them locally with forceRefresh passed to
     * saveBooks, then maps what the save returns to domain models.
     */
    override fun getBookBatchShelf(bookIds: IntArray, forceRefresh: Boolean) = coreStore.network.getBookBatch(bookIds)
            .flatMap { books ->
                coreStore.database.saveBooks(books.map { com.bumptech.glide.c_2.toBookEntity(it) }, forceRefresh)
            }
            .map { results ->
                results.toDomain()
            }
            .compose(ComposeTransformer())

    /**
     * blockingFirst waits for the first emission of the library stream; it runs inside map on the
     * io thread chosen by getBookExtensionAsync.
     */
    override fun getBookAndExtension(bookId: Int) = getBookExtensionAsync(bookId).map { book ->
        Pair(book, getBookExtension(bookId).blockingFirst())
    }

    /**
     * Reads the locally counted seconds for this chapter on io, then reports that number to the
     * server and maps its reply.
     */
    override fun reportReadingTime(
            bookId: Int, chapterId: Int,
            vip: Boolean
    ) = Single.fromCallable {
        // The value returned here becomes the seconds argument of the network report.
        coreStore.database.readingTime(bookId, chapterId, vip)
    }
            .subscribeOn(Schedulers.io())
            .compose(ComposeTransformer())
            .flatMap { seconds ->
                coreStore.network.reportReadingTime(bookId, chapterId, seconds)
            }
            .map { result ->
                result.toDomain()
            }

    /**
     * Turns the watched auto-subscribe rows into bare book ids; if the stream ends without
     * emitting, an empty list is sent.
     */
    override fun getAutoSubscribe() = with(coreStore) { database.observeAutoSubscribe(userId()) }
            .map { books ->
                books.map { it.bookId }
            }
            .defaultIfEmpty(emptyList())

    /** The auto-subscribed books of the current user, each named from the book table. */
    fun getAutoSubscribeList() = getAutoSubscribe()
            .map { ids ->
                ids.mapNotNull { id -> coreStore.database.getBook(id)?.let { BookItem(id = it.id, name = it.name) } }
            }

    /**
     * Updates the existing library row if there is one; otherwise inserts a row carrying only
     * bookId, the flag and uid, leaving its other fields at their defaults.
     */
    override fun setAutoSubscribe(bookId: Int, autoSubscribe: Boolean) {
        val store = coreStore.database
        val uid = coreStore.userId()
        val libraryDao = (store.holder.instance as AppDatabase).libraryDao()
        libraryDao.getBook(uid, bookId)?.let {
            val db = libraryDao.db
            db.assertNotSuspendingTransaction()
            val statement = libraryDao.autoSubscribeStatement.acquire()
            // The flag is stored as 1 or 0; bookId and uid fill the second and third placeholders.
            statement.bindLong(1, if (autoSubscribe) 1L else 0L)
            statement.bindLong(2, bookId.toLong())
            statement.bindLong(3, uid.toLong())
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                libraryDao.autoSubscribeStatement.release(statement)
            }
            // Returning Unit makes the let block non-null, so the insert after ?: runs only when
            // getBook returned null.
            Unit
        } ?: libraryDao.insert(LibraryEntity(bookId = bookId, autoSubscribe = autoSubscribe, uid = uid))
    }

    /** Marks [bookId] read now, at the chapter the reader last reached in it. */
    fun markRead(bookId: Int) {
        val uid = coreStore.userId()
        // Reuses the recorded chapterId, so only the read time changes; the time is in seconds and
        // cast to Int.
        val chapterId = coreStore.database.getReadRecord(uid, bookId).chapterId
        coreStore.database.updateLastRead(uid, bookId, chapterId, (System.currentTimeMillis() / 1000).toInt())
    }

    /** Takes the book out of the reading history: its last-read chapter is cleared. */
    fun removeFromHistory(bookId: Int) {
        val db = (coreStore.database.holder.instance as AppDatabase).libraryDao().db
        // Executes the query object against the library DAO's database, binding bookId and then
        // the current user id.
        db.execute(app.database.query.BookShelfSqlQuery(db, 8), bookId, coreStore.userId())
    }

    /**
     * The clear statement is bound with the user id alone, so its effect covers this user's rows
     * in history_op regardless of book.
     */
    override fun clearHistory() {
        val store = coreStore.database
        val uid = coreStore.userId()
        val historyOpDao = (store.holder.instance as AppDatabase).historyOpDao()
        val db = historyOpDao.db
        db.assertNotSuspendingTransaction()
        val statement = historyOpDao.clearStatement.acquire()
        statement.bindLong(1, uid.toLong())
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            historyOpDao.clearStatement.release(statement)
        }
    }

    /**
     * Same pattern as getShelf: rows in descending id order, and distinctBy keeps the newest
     * history op per book.
     */
    override fun getReadHistory(): List<HistoryOp> {
        val store = coreStore.database
        val uid = coreStore.userId()
        val historyOpDao = (store.holder.instance as AppDatabase).historyOpDao()
        val query = RoomSQLiteQuery.acquire("select * from `history_op` where uid=? order by id desc", 1)
        query.bindLong(1, uid.toLong())
        val db = historyOpDao.db
        db.assertNotSuspendingTransaction()
        val cursor = roomQuery(db, query, false)
        val ops = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val uidIndex = getColumnIndexOrThrow(cursor, "uid")
            val bookIdIndex = getColumnIndexOrThrow(cursor, "bookId")
            val chapterIdIndex = getColumnIndexOrThrow(cursor, "chapterId")
            val readTimeIndex = getColumnIndexOrThrow(cursor, "readTime")
            val list = ArrayList<HistoryOpEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                val opUid = cursor.getInt(uidIndex)
                val bookId = cursor.getInt(bookIdIndex)
                val chapterId = cursor.getInt(chapterIdIndex)
                // readTime is read as Int, matching the Int seconds written by markRead.
                val readTime = cursor.getInt(readTimeIndex)
                list.add(HistoryOpEntity(id, opUid, bookId, chapterId, readTime))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        return ops
                .distinctBy { it.bookId }
                .map { entity ->
                    HistoryOp(entity.bookId, entity.chapterId, entity.readTime, entity.id ?: 0L)
                }
    }

    /**
     * Only completion or error of the push is kept; the server reply body is dropped.
     */
    override fun pushCloudShelf(save: IntArray, del: IntArray) =
            coreStore.network.api.pushCloudShelf(ShelfSyncModel(save, del, 1)).ignoreElement()

    /** A book just added locally goes to the cloud shelf too when someone is logged in. */
    fun markInLibrary(bookId: Int) {
        if (coreStore.userId() > 0) {
            // onErrorComplete swallows any failure and the subscription is started and never
            // disposed, so callers get no result or error.
            pushCloudShelf(intArrayOf(bookId), IntArray(0)).onErrorComplete().subscribe()
        }
    }

    fun markAddedToLibrary(bookId: Int) = markInLibrary(bookId)

    /**
     * The shelves returned by the server are saved locally, and what saveCloudShelf returns
     * becomes this Single's value.
     */
    override fun pullCloudShelf(save: IntArray, del: IntArray) = coreStore.network.api
            .pullCloudShelf(ShelfSyncModel(save, del))
            .compose(ComposeTransformer())
            .map { shelves ->
                coreStore.database.saveCloudShelf(shelves)
            }

    /**
     * Server read log for a book between start and end, mapped to domain objects.
     */
    override fun getUserReadLog(bookId: Int, start: String, end: String) = coreStore.network.api
            .userReadLog(start, bookId, end)
            .compose(ComposeTransformer())
            .map {
                it.toDomain()
            }

    /**
     * Server read log for one book, mapped to domain objects.
     */
    override fun getReadLog(bookId: Int) = coreStore.network.api.readLog(bookId)
            .compose(ComposeTransformer())
            .map {
                it.toDomain()
            }

    /** The book's whole catalog from the server. */
    override fun fetchChapterContent(bookId: Int, forceLoad: Boolean): Single<List<Chapter>> =
        coreStore.network.api.getBookCatalog(bookId, 0, null)
            .compose(ComposeTransformer())
            .map { catalog -> catalog.chapters.map { it.toModel(bookId) } }
            .subscribeOn(Schedulers.io())

    /**
     * The stream is obtained through FlowableCache under cachedChapterIdsKey; the lambda builds it
     * from the database for bookId.
     */
    override fun getCachedChapterIds(bookId: Int) = FlowableCache.get(cachedChapterIdsKey) {
        coreStore.database.getCachedChapterIds(bookId)
    }

    /**
     * Subscription info for one chapter, requested with its third argument set to true.
     */
    override fun getSubscriptionInfo(bookId: Int, chapterId: Int) = coreStore.network.api
            .chapterSubscribeInfo(bookId, chapterId, true)
            .compose(ComposeTransformer())
            .map {
                it.toDomain()
            }

    /** A chapter's price before and after its discount, for the subscribe dialog. */
    fun getSubscribeInfo(bookId: Int, chapterId: Int): Single<model.SubscribeInfo> = coreStore.network.api
            .chapterSubscribeInfo(bookId, chapterId, true)
            .compose(ComposeTransformer())
            .map {
                // discount is treated as a percentage of point: point 40 with discount 75 gives 40
                // * 75 / 100 = 30.
                model.SubscribeInfo(chapterId = chapterId, originalPrice = it.point, price = it.point * it.discount / 100, status = it.status)
            }

    /**
     * Asks the server for subscription info covering several chapters of one book at once.
     */
    override fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray) = coreStore.network.api
            .batchSubscribeInfo(ChapterBatchModel(bookId, chapterIds))
            .map {
                it.toDomain()
            }
            .compose(ComposeTransformer())

    /**
     * Server count for batch subscriptions, mapped to domain.
     */
    override fun getBatchSubscribeCount() = coreStore.network.api.batchSubscribeCount()
            .map {
                it.toDomain()
            }
            .compose(ComposeTransformer())

    /**
     * A user id of 0 or below skips the network and returns an empty subscription built from a
     * default model.
     */
    override fun getSubscriptionChapterIds(bookId: Int) = if (coreStore.userId() <= 0) {
        // Not signed in: an empty subscription
        Single.just(BookSubscriptionModel().toBookSubscription())
    } else {
        coreStore.network.api.bookSubscription(bookId, true)
                .compose(ComposeTransformer())
                .flatMap { model ->
                    Single.fromCallable {
                        // The server model is saved for this book before conversion, and the same
                        // model is passed on.
                        coreStore.database.saveSubscription(bookId, model)
                        model
                    }
                }
                .map {
                    it.toBookSubscription()
                }
    }

    override fun saveCloudHistory(books: ArrayList<String>) = coreStore.network.run {
        Objects.toString(books)
        // Sends the books as an array; the pair built next carries the reply and the list, and
        // only the reply is mapped.
        api.saveCloudHistory(HistoryCloudSave(books.toTypedArray()))
                .flatMap { message ->
                    Single.just(Pair(message, books))
                }
                .map {
                    it.first.toDomain()
                }
    }

    /**
     * Each fetched page is saved locally before being mapped, so the database grows page by page
     * as pages are pulled.
     */
    override fun pullCloudHistory(pageNum: Int, start: String, end: String) = coreStore.network.api
            .userReadLog(start, pageNum, end)
            .compose(ComposeTransformer())
            .map { page ->
                coreStore.database.saveCloudHistory(page)
                page.toDomain()
            }

    /**
     * Asks the server to delete the given history entries and maps its reply.
     */
    override fun deleteCloudHistory(books: List<String>) = coreStore.network.api
            .deleteCloudHistory(HistoryCloudDelete(books.toTypedArray()))
            .map {
                it.toDomain()
            }

    /**
     * The mapper is given bookId alongside the server model.
     */
    override fun rewardTopThree(bookId: Int) = coreStore.network.api.rewardTopThree(bookId).map { model ->
        model.toDomain(bookId)
    }

    /**
     * The user id comes from the current user row, or 0 when none exists, not from
     * coreStore.userId().
     */
    override fun accumulateReadingTime(startTime: Int, readSeconds: Int) {
        val store = coreStore
        val uid = (store.database.holder.instance as AppDatabase).userDao().getCurrentUser()?.id ?: 0
        // Never count more than the time elapsed since the session started
        val seconds = Math.min(readSeconds, (System.currentTimeMillis() / 1000 - startTime).toInt())
        val readTimeDao = (store.database.holder.instance as AppDatabase).readTimeDao()
        // Rows are keyed by user and session start, so repeated calls for one session add to a
        // single row.
        val record = readTimeDao.get(uid, startTime)
        val db = readTimeDao.db
        if (record == null) {
            // First report for this session: a new row is inserted with seconds as its starting
            // amount.
            val entity = ReadTimeEntity(startTime, uid, seconds, seconds)
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                readTimeDao.insertionAdapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } else {
            // copy keeps the row's key fields and adds the same seconds to both duration and
            // pendingDuration.
            val entity = record.copy(
                    duration = record.duration + seconds,
                    pendingDuration = record.pendingDuration + seconds
            )
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                readTimeDao.updateAdapter.handle(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The books on the user's shelf. */
    fun bookshelf() = getBookLibrary()

    /** Puts the books on the shelf; with sync the shelf is then pushed to the cloud. */
    fun addToBookshelf(bookIds: IntArray, sync: Boolean): io.reactivex.Completable =
        io.reactivex.Completable.fromAction { bookIds.forEach { addToLibrary(it) } }
            .andThen(if (sync) pushCloudShelf(bookIds, IntArray(0)) else io.reactivex.Completable.complete())

    /** Puts one book on the shelf. */
    fun load(bookId: Int) = addToLibrary(bookId)
}
