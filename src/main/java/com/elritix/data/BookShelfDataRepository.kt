/*
 * Exposes the user's book shelf to the app by combining the local database, the network API and a
 * cache, all reached through the given CoreStore and always keyed by coreStore.userId. Read
 * methods turn database streams of entities into domain shelf items, folders and groups. Adding a
 * book first resolves it through getBook, then checks the shelf size, writes the book locally and
 * only afterwards notifies the server for a positive user id. Cloud sync pulls the server shelf
 * and either replaces or merges it locally; it then may push the local shelf back, depending on
 * the migration flag and the merge result.
 */
package com.elritix.data

import com.bumptech.glide.c_2
import com.facebook.appevents.i_2
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.applyScheduler
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.model.CloudBookDataModelJsonAdapter
import com.elritix.data.network.request.BookShelfSyncListModel
import com.elritix.data.network.request.BookShelfSyncListModelJsonAdapter
import cloud.ShelfItem
import domain.AudioBookShelf
import model.BookItem
import pe.DomainBookShelf
import pe.MessageResult
import domain.RecentCollect
import domain.ShelfGradeBook
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import mapper.toBookShelfBookPull
import mapper.toRecentCollect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import sync.RequestBookShelfListModel

/**
 * Holds no state of its own; every call reads the current userId, database, network and cache from
 * coreStore at the moment it runs.
 */
class BookShelfDataRepository(val coreStore: CoreStore) {
    /**
     * Keeps only shelf rows whose status is 1 or 0, and maps each entity to a domain shelf item on
     * every emission.
     */
    fun getBookShelf() =
        coreStore.database.getShelfBooksByStatus(coreStore.userId, statusList = arrayOf(1, 0))
            .map { entity -> entity.map { it.toDomainShelfItem() } }

    /**
     * An empty result skips the per-item mapping and emits an empty list.
     */
    fun getFavoriteBookShelf() =
        coreStore.database.getFavoriteShelfBooks(coreStore.userId, statusList = arrayOf(1, 0))
            .map { list -> if (list.isEmpty()) emptyList() else list.map { it.toDomainShelfItem() } }

    fun getBook(bookId: Int): Single<BookItem> {
        // Deferring makes the database lookup run at subscription time rather than when getBook is
        // called, so each subscriber sees the current local row.
        return Single.defer {
            val book = coreStore.database.getBook(bookId)
            if (book == null) {
                // With no local row, the book is fetched and then saved through saveBook, and the
                // value it returns is mapped to the domain book, so later calls take the local
                // branch.
                coreStore.network.getBook(bookId)
                    .map { coreStore.database.saveBook(c_2.toBookEntity(it)) }
                    // Falls back to the cached book when the remote fetch fails.
                    .onErrorResumeNext { if (book != null) Single.just(book) else Single.error(it) }
                    .map { c_2.toDomainBook(it) }
            } else {
                // A local hit never touches the network.
                Single.just(book).map { c_2.toDomainBook(it) }
            }
        }
    }

    /**
     * Resolves the book first, so a book unknown locally is fetched and saved before the
     * shelf-size check runs.
     */
    fun addToDefaultLibrary(bookId: Int): Completable {
        return getBook(bookId)
            .flatMap {
                // A null count is read as 0; with 99 books the add goes on, and with 100 it fails
                // with ResolvedErrorException code -3 before anything is inserted.
                val size = (coreStore.database.local.db as AppDatabase).bookShelfDao()
                    .countBooks(coreStore.userId)
                // The shelf holds at most 100 books.
                if ((size ?: 0) >= 100) {
                    Single.error<BookItem>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
                } else {
                    Single.just(it)
                }
            }.doOnSuccess {
                // The local insert into the default folder happens before the server call, so a
                // later network error leaves the local row in place.
                coreStore.database.insertBook(c_2.fromDomainBook(it!!), coreStore.userId, coreStore.database.getDefaultFolderName(coreStore.userId))
            }.flatMapCompletable {
                // For a user id of 0 or less the book is added only locally and the Completable
                // finishes at once.
                if (coreStore.userId > 0) {
                    // Sends the local favorite and recent counts plus one as floats: a favorite
                    // count of 4 is sent as 5.0.
                    val favoriteCount = (coreStore.database.local.db as AppDatabase).bookShelfDao().getFavoriteCount(coreStore.userId) + 1f
                    val recentCount = (coreStore.database.local.db as AppDatabase).bookShelfDao().getRecentCount(coreStore.userId) + 1f
                    coreStore.network.api.addBookToFolder(
                        bookId, 1, 0, favoriteCount, recentCount,
                        coreStore.database.getDefaultFolderName(coreStore.userId)
                    ).ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Follows the same steps as addToDefaultLibrary, but stores and sends the caller's folderName
     * instead of the default folder name.
     */
    fun addToLibrary(bookId: Int, folderName: String): Completable {
        return getBook(bookId)
            .flatMap {
                val size = (coreStore.database.local.db as AppDatabase).bookShelfDao()
                    .countBooks(coreStore.userId)
                if ((size ?: 0) >= 100) {
                    Single.error<BookItem>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
                } else {
                    Single.just(it)
                }
            }.doOnSuccess {
                coreStore.database.insertBook(c_2.fromDomainBook(it!!), coreStore.userId, folderName)
            }.flatMapCompletable {
                if (coreStore.userId > 0) {
                    val favoriteCount = (coreStore.database.local.db as AppDatabase).bookShelfDao().getFavoriteCount(coreStore.userId) + 1f
                    val recentCount = (coreStore.database.local.db as AppDatabase).bookShelfDao().getRecentCount(coreStore.userId) + 1f
                    coreStore.network.api.addBookToFolder(
                        bookId, 1, 0, favoriteCount, recentCount,
                        folderName
                    ).ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    }

    fun getBookShelfWithFolder() =
        coreStore.database.getBookShelfFolder(coreStore.userId, statusList = arrayOf(1, 0))
            .map { entity -> entity.map { it.toDomainShelfGroupItem() } }

    /**
     * Nothing runs until subscription; the shelf status is then set to 1 and the row is deleted
     * from the shelf table, in that order.
     */
    fun deleteSingleBookShelf(bookId: Int): Completable {
        return Single.just(bookId).doOnSuccess {
            val userId = coreStore.userId
            coreStore.database.updateShelfStatus(userId, bookId, 1)
            (coreStore.database.local.db as AppDatabase).bookShelfDao().deleteBook(userId, bookId)
        }.ignoreElement()
    }

    fun getBookShelfAll() =
        coreStore.database.getShelfBooks(coreStore.userId)
            .map { entity -> entity.map { it.toDomainShelfItem() } }

    /**
     * Does nothing for a user id of 0 or less. Otherwise it pulls the section, parses it and picks
     * a branch on isMigration.
     */
    fun pullCloudBookShelfAllWithResponse(
        section: String,
    ): Completable {

        if (coreStore.userId > 0) {
            return coreStore.network.pullBookShelf(coreStore.userId, section)
                .map {
                    // A JSON body that parses to null makes the non-null assertion throw, which
                    // ends the stream with an error.
                    CloudBookDataModelJsonAdapter((coreStore.cache.b as CacheClient).moshi()).fromJson(it.string())!!
                }
                .flatMapCompletable { item ->
                    val books = item.books
                    // For migration, the flag keyed by the user id is passed as true, the local
                    // shelf is fully replaced by the cloud books, and the whole local shelf is
                    // then pushed back.
                    if (item.isMigration) {
                        coreStore.cache.v("uer_is_migration:${coreStore.userId}", true)
                        return@flatMapCompletable coreStore.database.replaceAll(c_2.toBookShelfEntities(books), coreStore.userId)
                            .flatMapCompletable {
                                pushCloudBookShelfAllWithMigration()
                            }
                    } else {
                        coreStore.cache.v("uer_is_migration:${coreStore.userId}", false)
                        // For a non-migration pull, cloud books are merged into the local shelf,
                        // and the boolean emitted by upsertAll decides whether the local shelf is
                        // pushed to the server.
                        return@flatMapCompletable coreStore.database.upsertAll(c_2.toBookShelfEntities(books), coreStore.userId)
                            .flatMapCompletable { needPush ->
                                if (needPush) {
                                    pushCloudBookShelfAllWithResponse(section)
                                } else {
                                    Completable.complete()
                                }
                            }
                    }
                }
        } else {
            return Completable.complete()
        }
    }

    /**
     * Reads the flag stored under the user's migration key and sends every local folder book in
     * one push request.
     */
    private fun pushCloudBookShelfAllWithMigration(): Completable {
        val isFirst = coreStore.cache.n("uer_is_migration:${coreStore.userId}", false)
        val items = (coreStore.database.local.db as AppDatabase).bookShelfDao().getBookShelfFolderBooksAll(coreStore.userId)
        return Single.just(items.toBookShelfBookPull())
            .filter {
                // When the first value of the pair is above 100, the Maybe is empty and the
                // Completable completes without any request.
                it.first <= 100
            }
            .flatMapCompletable {
                val model = BookShelfSyncListModel(isFirst, 1, 2, it.second)
                // Registers a RequestBookShelfListModel adapter on a fresh Moshi instance so that
                // the list model can be serialized inside the sync model.
                val adapter = RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
                val bodyStr = BookShelfSyncListModelJsonAdapter(
                    Moshi.Builder().add(RequestBookShelfListModel::class.java, adapter).build()
                ).toJson(model)
                coreStore.network.api.pushBookShelf(bodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                    .ignoreElement()
            }
    }

    /**
     * Like the migration push, but it also sends the section. The server's reply is then merged
     * into the local shelf.
     */
    private fun pushCloudBookShelfAllWithResponse(
        section: String
    ): Completable {

        val isFirst = coreStore.cache.n("uer_is_migration:${coreStore.userId}", false)
        val items = coreStore.database.getBookShelfAll(coreStore.userId)
        return Single.just(items.toBookShelfBookPull())
            .filter {
                it.first <= 100
            }
            .flatMapSingle {
                val model = BookShelfSyncListModel(isFirst, 0, 2, it.second, section)
                val adapter = RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
                val bodyStr = BookShelfSyncListModelJsonAdapter(
                    Moshi.Builder().add(RequestBookShelfListModel::class.java, adapter).build()
                ).toJson(model)
                // The reply body is parsed as a list of ShelfItem, and a JSON null becomes an
                // empty list.
                coreStore.network.api.syncBookShelf(bodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                    .map { body ->
                        val moshi = (coreStore.cache.b as CacheClient).moshi()
                        moshi.adapter<List<ShelfItem>>(Types.newParameterizedType(List::class.java, ShelfItem::class.java))
                            .fromJson(body.string()) ?: emptyList()
                    }
            }
            .flatMapCompletable {
                // Merging the reply uses upsertAll, and its emitted value is discarded.
                coreStore.database.upsertAll(c_2.toBookShelfEntities(it), coreStore.userId).ignoreElement()
            }
    }

    /**
     * Emits the default shelf of the current user, mapped to the domain type, on each database
     * emission.
     */
    fun getUserBookShelf(): Observable<DomainBookShelf?> {
        return coreStore.database.getDefaultBookShelf(coreStore.userId)
            .map { c_2.toDomainBookShelf(it) }
    }

    fun getBookShelfFolder() =
        coreStore.database.getShelfFolder(coreStore.userId)
            .map { entity -> entity.map { it.toDomainBookShelf() } }

    fun getBookShelfFolder2() =
        coreStore.database.getShelfFolder2(coreStore.userId)
            .map { entity -> entity.map { it.toDomainBookShelf() } }

    fun getBookShelfFileWithFolderDefault() =
        coreStore.database.getDefaultGroupAll(coreStore.userId)
            .map { entity -> entity.map { it.toDomainShelfGroupItemDefault() } }

    fun getBookShelfFileWithFolder() =
        coreStore.database.getBookShelfFileWithFolder(coreStore.userId)
            .map { entity -> entity.map { it.toDomainShelfGroupItem() } }

    /**
     * Reads the same default-shelf stream as getUserBookShelf.
     */
    fun getDefaultFolder(): Observable<DomainBookShelf?> {
        return coreStore.database.getDefaultBookShelf(coreStore.userId)
            .map { c_2.toDomainBookShelf(it) }
    }

    fun getShelfRecentCollectBook(): Single<RecentCollect> {
        return coreStore.network.getRecentCollectBook(coreStore.userId)
            .map { it.toRecentCollect() }
    }

    /**
     * Asks for recommendations in the "profile" context; if the response has no "data" entry, the
     * result is null rather than an empty list.
     */
    fun getShelfGradeBook(): Single<List<ShelfGradeBook>?> {
        return coreStore.network
            .getRecommendShelf(coreStore.userId, "profile")
            .map {
                it["data"]?.map { model ->
                    ShelfGradeBook(
                        model.id,
                        model.name,
                        model.grade,
                        i_2.l(model.cover),
                        model.intro,
                        model.category,
                        model.wordCount
                    )
                }
            }
    }

    fun pullCloudBookShelfAudioBook(): Single<List<AudioBookShelf>> {
        return coreStore.network.getAudioBookShelfPull().map { model ->
            model.items.map {
                // A missing cover stays null; a present one is passed through i_2.l before it is
                // stored.
                AudioBookShelf(
                    it.id,
                    it.title,
                    it.type,
                    it.cover?.let(i_2::l),
                    it.status,
                    it.sort,
                    it.updateTime,
                    it.chapterCount,
                    it.lastChapter,
                    it.author,
                    it.intro,
                    it.rating,
                    it.readCount,
                    it.collectCount,
                    it.wordCount,
                    it.finished,
                    it.category,
                    it.shelfId,
                    it.folderId,
                    it.tag,
                    it.url,
                )
            }
        }
    }

    /**
     * Sends the whole id list in one request and maps the reply through i_2.m.
     */
    fun markUnlikeRecommendBook(book: List<Int>): Single<MessageResult> {
        return coreStore.network.markUnlikeRecommendBook(book)
            .map { i_2.m(it) }
    }

    /**
     * Pulls the cloud shelf of [userId] and replaces the local shelf with it. The rows are stored
     * under coreStore.getUserId(), so the two should match when called.
     */
    fun pullCloudBookShelfAllWithResponse(userId: Int, section: String?): Completable {
        // The scheduler transformer is applied before flatMapCompletable, so the local replace is
        // part of the stream it configures.
        return coreStore.network.api.pullCloudBookShelf(userId, section)
            .map { coreStore.network.parseBookShelf(it) }
            .compose(applyScheduler())
            .flatMapCompletable { coreStore.database.replaceBookShelf(coreStore.getUserId(), it, section) }
    }

    /**
     * Marks one book as not wanted in the shelf recommendations of the cached section. Builds
     * "code:msg", with a null message as empty: code 200 with no message gives "200:".
     */
    fun markUnlikeRecommendBook(bookId: Int): Single<MessageResult> {
        return coreStore.network.api.markUnlikeRecommendBook(bookId, coreStore.cache.getSection())
            .map { MessageResult("${it.status_code}:${it.status_msg.orEmpty()}") }
    }
}
