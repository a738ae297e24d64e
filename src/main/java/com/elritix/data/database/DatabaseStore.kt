package com.elritix.data.database

import app.database.query.BookShelfSqlQuery
import app.database.query.CleanupSqlQuery
import app.database.query.LibraryDao
import com.bumptech.glide.c_2
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.UserBalanceModel
import com.elritix.data.network.model.UserBindAccountModel
import com.elritix.data.network.model.UserModel
import com.google.android.gms.internal.appset.h
import com.squareup.moshi.Moshi
import k6.ShelfWriteTask
import dao.AdsConfigDao
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.RecordEntity
import entity.ShelfOpEntity
import entity.SubscribeEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import vd.BookEntity
import vd.BookShelfEntity
import vd.UserEntity
import yd.CloudCover
import yd.CloudShelfRecord
import yd.ReadLogEntry

/**
 * The data layer's access to the main database (the AppDatabase that appset.h kind 10 builds).
 * Callers reach the database itself as holder / helper / provider / local / db / database.
 */
class DatabaseStore(opener: h) {

    val holder = DatabaseRef(opener.delegate as AppDatabase)
    val helper: DatabaseRef get() = holder
    val provider: DatabaseRef get() = holder
    val local: DatabaseRef get() = holder
    val db: DatabaseRef get() = holder
    val database: DatabaseRef get() = holder
    val databaseHolder: DatabaseRef get() = holder

    private val appDatabase: AppDatabase get() = holder.appDatabase
    private val library: LibraryDao get() = appDatabase.libraryDao()

    /** The signed-in user's id, or 0 for a guest. */
    fun currentUserId(): Int = appDatabase.userDao().getCurrentUser()?.id ?: 0

    // ---- user ----

    /** The current user's token; "" while no one is signed in. */
    fun observeToken(): Flowable<String> =
        appDatabase.userDao().observeCurrentUser().map { it.firstOrNull()?.token ?: "" }

    /** The current user; emits nothing while no one is signed in. */
    fun observeUser(): Flowable<UserEntity> =
        appDatabase.userDao().observeCurrentUser().filter { it.isNotEmpty() }.map { it[0] }

    /** Stores a signed-in user; the login time makes it the current user. */
    fun saveAuthUser(user: UserEntity) {
        appDatabase.userDao().insert(user)
    }

    /** The profile from the server, over the stored row of that user (token and login kept). */
    fun saveUser(user: UserModel) {
        val dao = appDatabase.userDao()
        appDatabase.runInTransaction {
            val row = dao.getCurrentUser()?.takeIf { it.id == user.id } ?: UserEntity(id = user.id)
            dao.insert(
                row.copy(
                    nickname = user.nickname, avatar = user.avatar, phone = user.phone, email = user.email,
                    vipState = user.vipState, vipExpireTime = user.vipExpireTime, coin = user.coin,
                    registerTime = user.registerTime, lastLoginTime = user.lastLoginTime, premium = user.premium,
                    dedicatedPremium = user.dedicatedPremium, checkInDays = user.checkInDays, checkIn = user.checkIn,
                    isNewUser = user.isNewUser, hasBoundPhone = user.hasBoundPhone, level = user.level,
                    ticketCount = user.ticketCount, isThirdPartyAccount = user.accountType == 2,
                )
            )
        }
    }

    /** The linked accounts, kept as JSON on the current user. */
    fun saveBindAccount(accounts: UserBindAccountModel) {
        val json = Moshi.Builder().build().adapter(UserBindAccountModel::class.java).toJson(accounts)
        updateCurrentUser { it.copy(bindAccount = json) }
    }

    fun saveBalance(balance: UserBalanceModel) {
        updateCurrentUser {
            it.copy(coin = balance.coin, premium = balance.premium, vouchers = balance.vouchers,
                dedicatedPremium = balance.dedicatedPremium)
        }
    }

    fun saveAvatar(avatar: ImageModel) {
        updateCurrentUser { it.copy(avatar = avatar.url.ifEmpty { avatar.vert }) }
    }

    /** The check-in result: the days checked in and the rewards, on the current user. */
    fun saveCheckIn(result: DialogRecommendModel) {
        // The day (as the server counts days) of this check-in, which the user's checkedIn reads.
        updateCurrentUser { it.copy(checkInDays = result.days, checkIn = (System.currentTimeMillis() / 86_400_000L).toString()) }
    }

    private fun updateCurrentUser(change: (UserEntity) -> UserEntity) {
        val dao = appDatabase.userDao()
        appDatabase.runInTransaction {
            dao.getCurrentUser()?.let { dao.update(change(it)) }
        }
    }

    fun updateVipInfo(userId: Int, info: String) {
        appDatabase.userDao().updateVipInfo(userId, info)
    }

    /** The balance the server sent with a chapter unlock, kept on the current user. */
    fun setAccountShadowVip(coin: Int, premium: Int, bonus: Int) {
        appDatabase.userDao().updateBalance(coin, premium, bonus)
    }

    fun updateBalance(coins: Int, premium: Int, vouchers: Int) {
        appDatabase.userDao().updateBalance(coins, premium, vouchers)
    }

    // ---- books ----

    fun getBook(bookId: Int): BookEntity? = appDatabase.bookDao().getBook(bookId)

    fun saveBook(book: BookEntity): BookEntity {
        appDatabase.bookDao().insert(book)
        return book
    }

    /**
     * Saves the books at once and hands them back. Without force, books already stored keep
     * their rows.
     */
    fun saveBooks(books: List<BookEntity>, force: Boolean): Single<List<BookEntity>> {
        val dao = appDatabase.bookDao()
        appDatabase.runInTransaction {
            books.forEach { if (force || dao.getBook(it.id) == null) dao.insert(it) }
        }
        return Single.just(books)
    }

    /** Saves the books of a first-run recommendation and puts them on the shelf. */
    fun bookshelfDao(): RecommendedBooks = RecommendedBooks(1)

    /** Saves the books of a first-run recommendation and marks them library favourites. */
    fun bookCommonDao(): RecommendedBooks = RecommendedBooks(0)

    inner class RecommendedBooks(private val mode: Int) {
        fun save(books: List<BookModel>) {
            val entities = books.map { c_2.toBookEntity(it) }
            saveBooks(entities, true)
            val items: List<Any> = if (mode == 0) entities.map { it.id } else entities
            appDatabase.runInTransaction(BookIdsTask(items, this@DatabaseStore, currentUserId(), mode))
        }
    }

    // ---- subscriptions ----

    /** Replaces the current user's subscribed chapters of the book with the server's. */
    fun saveSubscription(bookId: Int, model: BookSubscriptionModel) {
        val userId = currentUserId()
        val dao = appDatabase.subscribeDao()
        appDatabase.runInTransaction {
            appDatabase.execute(dao.deleteStatement, bookId, userId)
            val rows = model.chapterIds.map { SubscribeEntity(userId, bookId, it, false) }
            dao.insert(if (model.entire) rows + SubscribeEntity(userId, bookId, 0, true) else rows)
        }
    }

    // ---- cloud shelf and history ----

    /** Writes the pulled cloud shelf as library favourites; returns the book ids written. */
    fun saveCloudShelf(shelves: List<CloudShelfModel>): Set<Int> {
        val records = shelves.map {
            CloudShelfRecord(
                it.bookId, it.addTime, it.bookName, it.updateTime, it.chapterId, it.chapterTitle,
                it.cover?.let { cover -> CloudCover(cover.url, cover.thumbnail) },
                it.sectionId, it.authorName, it.subclassName, it.chapterCount, it.status,
            )
        }
        val written = LinkedHashSet<Int>()
        appDatabase.runInTransaction(ShelfWriteTask(this, records, currentUserId(), written, 1))
        return written
    }

    /** Writes a pulled page of the cloud read history; returns the book ids written. */
    fun saveCloudHistory(page: PaginationModel<ReadLogItemModel>): Set<Int> {
        val entries = page.list.map {
            ReadLogEntry(bookId = it.bookId, chapterId = it.chapterId, readTime = it.createTime.toInt())
        }
        val written = LinkedHashSet<Int>()
        appDatabase.runInTransaction(CloudHistoryTransaction(this, entries, currentUserId(), written))
        return written
    }

    // ---- library, reading position ----

    /** The read record under the name the history upload reads it by. */
    fun getBookHistory(userId: Int, bookId: Int): LibraryEntity = getReadRecord(userId, bookId)

    fun observeAutoSubscribe(userId: Int): Flowable<List<LibraryEntity>> = library.observeAutoSubscribe(userId)

    /** The library row of the book, or an empty row (read time 0) when there is none. */
    fun getReadRecord(userId: Int, bookId: Int): LibraryEntity =
        library.getBook(userId, bookId) ?: LibraryEntity(bookId = bookId, uid = userId)

    /** Records the chapter last read and when (seconds), and the read history entry. */
    fun updateLastRead(userId: Int, bookId: Int, chapterId: Int, readTime: Int) {
        appDatabase.runInTransaction {
            if (library.updateLastRead(userId, bookId, chapterId, readTime.toLong()) == 0) {
                library.insert(LibraryEntity(bookId = bookId, chapterId = chapterId, readTime = readTime.toLong(), uid = userId))
            }
            appDatabase.historyOpDao().insert(HistoryOpEntity(null, userId, bookId, chapterId, readTime))
        }
    }

    /** op 0 records an addition to the shelf, op 1 a removal. */
    fun addShelfOp(userId: Int, bookId: Int, op: Int) {
        appDatabase.shelfOpDao().insert(ShelfOpEntity(null, bookId, userId, op))
    }

    // ---- reading time ----

    /**
     * The current user's reading seconds not yet reported; they count as reported from here on.
     */
    fun readingTime(bookId: Int, chapterId: Int, vip: Boolean): Int {
        val dao = appDatabase.readTimeDao()
        val userId = currentUserId()
        var seconds = 0
        appDatabase.runInTransaction {
            seconds = dao.pending(userId).sumOf { it.pendingDuration }
            dao.clearPending(userId)
        }
        return seconds
    }

    // ---- downloads ----

    /** Ids of the book's downloaded chapters, again on every change. */
    fun getCachedChapterIds(bookId: Int): Flowable<Set<Int>> =
        appDatabase.recordDao().observeChapterIds(bookId).map { it.toSet() }

    /** Marks a chapter of the book as downloaded for the current user. */
    fun saveCachedChapter(bookId: Int, chapterId: Int) {
        appDatabase.recordDao().insert(
            RecordEntity(bookId = bookId, chapterId = chapterId, userId = currentUserId(), createTime = System.currentTimeMillis())
        )
    }

    fun deleteByIds(chapterIds: IntArray, userId: Int, bookId: Int) {
        appDatabase.recordDao().deleteChapters(bookId, userId, chapterIds.toList())
    }

    /** Forgets every downloaded chapter of every book. */
    fun clearDownloads() {
        appDatabase.execute(SqlStatement(appDatabase, "delete from record"))
    }

    fun deleteByBook(userId: Int, bookId: Int) {
        appDatabase.runInTransaction {
            appDatabase.recordDao().deleteBook(bookId, userId)
            appDatabase.execute(SqlStatement(appDatabase, "delete from progress where bookId=? and userId=?"), bookId, userId)
        }
    }

    // ---- ads ----

    fun adsConfig(): AdsConfigDao = appDatabase.adsConfigDao()

    // ---- shelf ----

    /** The shelf's books, for the ad and H5 managers. */
    fun observeBookShelf(): Flowable<ShelfBooks> =
        appDatabase.bookShelfDao().observeAllBooks().map { ShelfBooks(it) }

    class ShelfBooks(val data: List<BookShelfEntity>)

    fun getShelfBooks(userId: Int): Observable<List<BookShelfEntity>> = appDatabase.bookShelfDao().observeBooks(userId)

    /** Books whose top flag is in the list (1 pinned, 0 plain). */
    fun getShelfBooksByStatus(userId: Int, statusList: Array<Int>): Observable<List<BookShelfEntity>> =
        appDatabase.bookShelfDao().observeBooksByTop(userId, statusList.toList())

    /** Books outside any folder whose top flag is in the list. */
    fun getFavoriteShelfBooks(userId: Int, statusList: Array<Int>): Observable<List<BookShelfEntity>> =
        appDatabase.bookShelfDao().observeTopLevelBooks(userId, statusList.toList())

    /** Books and folders whose top flag is in the list. */
    fun getBookShelfFolder(userId: Int, statusList: Array<Int>): Observable<List<BookShelfEntity>> =
        appDatabase.bookShelfDao().observeItemsByTop(userId, statusList.toList())

    fun getBookShelfAll(userId: Int): List<BookShelfEntity> = appDatabase.bookShelfDao().getBookShelfFolderBooksAll(userId)

    fun getDefaultBookShelf(userId: Int): Observable<BookShelfEntity> = appDatabase.bookShelfDao().observeDefaultFolder(userId)

    /** All folders, the default one included. */
    fun getShelfFolder(userId: Int): Observable<List<BookShelfEntity>> = appDatabase.bookShelfDao().observeFolders(userId)

    /** The user's own folders (not the default one). */
    fun getShelfFolder2(userId: Int): Observable<List<BookShelfEntity>> = appDatabase.bookShelfDao().observeOwnFolders(userId)

    /** The folders and the books of the default folder. */
    fun getDefaultGroupAll(userId: Int): Observable<List<BookShelfEntity>> =
        appDatabase.bookShelfDao().observeFolderGroup(userId, getDefaultFolderName(userId))

    fun getBookShelfFileWithFolder(userId: Int): Observable<List<BookShelfEntity>> = appDatabase.bookShelfDao().observeAll(userId)

    /** The name of the user's default folder (top 2), or "" when there is none. */
    fun getDefaultFolderName(userId: Int): String = appDatabase.bookShelfDao().getDefaultFolder(userId)?.folderName ?: ""

    /** Stores the book and puts it on the user's shelf in the given folder, after the others. */
    fun insertBook(book: BookEntity, userId: Int, folderName: String) {
        val shelf = appDatabase.bookShelfDao()
        appDatabase.runInTransaction {
            appDatabase.bookDao().insert(book)
            val row = shelf.getBook(userId, book.id)
            shelf.insert(
                BookShelfEntity(
                    chapterCount = book.chapterCount,
                    updateTime = book.lastUpdateTime,
                    status = book.status,
                    sectionId = book.sectionId,
                    lastChapterTitle = book.lastChapterTitle,
                    lastChapterId = book.lastChapterId,
                    bookId = book.id,
                    name = book.name,
                    label = book.label,
                    cover = book.cover,
                    intro = book.intro,
                    tags = book.tags,
                    key = book.id.toString(),
                    folderName = folderName,
                    sortOrder = row?.sortOrder ?: (shelf.getFavoriteCount(userId) + 1),
                    orderFile = row?.orderFile ?: (shelf.getRecentCount(userId) + 1),
                    badge = book.badge,
                    userId = userId,
                    syncTime = System.currentTimeMillis() / 1000,
                    id = row?.id ?: 0,
                )
            )
        }
        addShelfOp(userId, book.id, 0)
    }

    /** Records the book's shelf status change as a shelf op (1 = removed). */
    fun updateShelfStatus(userId: Int, bookId: Int, status: Int) {
        addShelfOp(userId, bookId, status)
    }

    /** Replaces the user's whole shelf with the cloud rows; emits true (the shelf goes up again). */
    fun replaceAll(items: List<BookShelfEntity>, userId: Int): Single<Boolean> = Single.fromCallable {
        val shelf = appDatabase.bookShelfDao()
        appDatabase.runInTransaction {
            shelf.deleteAll(userId)
            shelf.insertAll(items.map { it.copy(userId = userId, id = 0) })
        }
        true
    }

    /**
     * Writes the cloud rows over the user's shelf; emits true when the local shelf holds items
     * the cloud lacks, so it must be pushed.
     */
    fun upsertAll(items: List<BookShelfEntity>, userId: Int): Single<Boolean> = Single.fromCallable {
        val shelf = appDatabase.bookShelfDao()
        var needPush = false
        appDatabase.runInTransaction {
            val local = shelf.getBookShelfFolderBooksAll(userId).associateBy { it.key }
            val cloudKeys = items.map { it.key }.toSet()
            needPush = local.keys.any { it !in cloudKeys }
            shelf.insertAll(items.map { it.copy(userId = userId, id = local[it.key]?.id ?: 0) })
        }
        needPush
    }

    /** Replaces the user's shelf with the pulled cloud rows (items that are not rows are skipped). */
    fun replaceBookShelf(userId: Int, items: List<*>, section: String?): Completable =
        replaceAll(items.filterIsInstance<BookShelfEntity>(), userId).ignoreElement()

    /**
     * The one-time move of the guest's shelf, library, history and bookmarks (user id 0 or less)
     * to the signed-in user, with the SQL the statement classes hold.
     */
    fun completeMigration(userId: Int): Completable = Completable.fromAction {
        val db = appDatabase
        db.runInTransaction {
            db.execute(CleanupSqlQuery(db, 1))
            db.execute(BookShelfSqlQuery(db, 15), userId)
            val shelf = db.bookShelfDao()
            shelf.getBookShelfFolderBooksAll(0).filter { it.bookId > 0 }.forEach {
                db.execute(BookShelfSqlQuery(db, 17), userId, it.sortOrder, it.orderFile, it.bookId)
            }
            db.execute(BookShelfSqlQuery(db, 16))
            db.execute(BookShelfSqlQuery(db, 12), userId)
            db.execute(BookShelfSqlQuery(db, 13))
            db.execute(CleanupSqlQuery(db, 11), userId)
            db.execute(CleanupSqlQuery(db, 16), userId)
            db.execute(CleanupSqlQuery(db, 8), userId)
        }
    }

    fun loadFolders(userId: Int): List<BookShelfEntity> = appDatabase.bookShelfDao().getFolders(userId)

    /** Creates the folder when the loaded folders lack it; emits the folders. */
    fun ensureFolder(folderName: String, folders: List<*>): Single<List<BookShelfEntity>> = Single.fromCallable {
        val rows = folders.filterIsInstance<BookShelfEntity>()
        if (rows.none { it.folderName == folderName }) {
            val userId = currentUserId()
            val shelf = appDatabase.bookShelfDao()
            shelf.insert(BookShelfEntity(key = folderName, folderName = folderName, userId = userId,
                sortOrder = shelf.getFavoriteCount(userId) + 1))
        }
        rows
    }

    fun addToFolder(userId: Int, bookId: Int, folderName: String): Completable = Completable.fromAction {
        appDatabase.bookShelfDao().moveToFolder(userId, bookId, folderName)
    }
}
