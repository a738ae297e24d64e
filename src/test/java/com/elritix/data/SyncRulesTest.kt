package com.elritix.data

import com.elritix.data.network.request.ChapterBatchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The shelf, the read history and the bought chapters kept in step with the server. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest : StoreTest() {

    private val server get() = StandInServer.state
    /**
     * User 1, whom signIn() uses by default; the !! fails the test if the server lacks it.
     */
    private val ada get() = server.user(1)!!

    /**
     * The ids are read through Number, since the concrete numeric type of a server entry is not
     * fixed here.
     */
    private fun id(entry: Map<String, Any?>) = (entry["book_id"] as Number).toInt()

    private fun cloudShelf() = server.shelf(ada).map { id(it) }.toSet()

    private fun localShelf() = db.bookShelfDao().getByUserId(1).map { it.bookId }.toSet()

    @Test
    fun aBookPutOnTheShelfGoesToTheCloudShelf() {
        signIn()
        BookShelfDataRepository(store).addToDefaultLibrary(3).run()
        assertTrue(3 in localShelf())
        assertTrue(3 in cloudShelf())
    }

    @Test
    fun aPullMergesTheCloudShelfAndPushesBooksOnlyHeldHere() {
        signIn()
        // Cloud holds only book 2 and local only book 5, with is_migration false. A merge must end
        // with both books on both sides.
        server.shelf(ada).clear()
        server.shelve(ada, 2, mutableMapOf())
        ada["is_migration"] = false
        db.bookShelfDao().deleteAll(1)
        // Book 5's row is built from the server's own record of it.
        store.database.insertBook(com.bumptech.glide.c_2.toBookEntity(store.network.getBook(5).blockingGet()), 1, "")
        BookShelfDataRepository(store).pullCloudBookShelfAllWithResponse("1,2").run()
        assertEquals(setOf(2, 5), localShelf())
        assertEquals(setOf(2, 5), cloudShelf())
    }

    @Test
    fun aMigratingCloudShelfReplacesTheLocalOne() {
        signIn()
        server.shelf(ada).clear()
        server.shelve(ada, 4, mutableMapOf())
        // With is_migration true the cloud's book 4 wins. The local book 5 ends on neither side.
        ada["is_migration"] = true
        store.database.insertBook(com.bumptech.glide.c_2.toBookEntity(store.network.getBook(5).blockingGet()), 1, "")
        BookShelfDataRepository(store).pullCloudBookShelfAllWithResponse("1,2").run()
        assertEquals(setOf(4), localShelf())
        assertEquals(setOf(4), cloudShelf())
    }

    @Test
    fun theLibraryTakesThePulledCloudShelfAndLosesARemovedBook() {
        signIn()
        val repository = BookDataRepository(store)
        server.shelf(ada).clear()
        server.shelve(ada, 3, mutableMapOf())
        // get() waits for the pull's single answer before the library is read.
        repository.pullCloudShelf(intArrayOf(1), IntArray(0)).get()
        fun library(): Set<Int> {
            val books = repository.getBookLibrary().test()
            waitFor { books.valueCount() > 0 }
            // The library can emit more than once; the last emission is its state after the latest
            // change.
            return books.values().last().map { it.book.id }.toSet()
        }
        assertTrue(library().containsAll(setOf(1, 3)))
        repository.removeFromLibrary(1)
        assertFalse(1 in library())
        // The removed book's row stays in the shelf table, marked with op 1, instead of being
        // deleted.
        assertEquals(1, repository.getShelf().first { it.bookId == 1 }.op)
    }

    @Test
    fun historyGoesUpComesDownAndKeepsTheNewerLocalPlace() {
        signIn()
        val repository = BookDataRepository(store)
        repository.saveCloudHistory(arrayListOf("2")).get()
        assertTrue(server.history(ada).any { id(it) == 2 })
        server.read(ada, 4, 402)
        server.read(ada, 1, 102)
        // Book 1's local place (101) is stamped an hour ahead, so it is newer than the cloud's 102
        // and must survive the pull. Book 4 has no local place and takes the cloud's 402.
        store.database.updateLastRead(1, 1, 101, (System.currentTimeMillis() / 1000 + 3600).toInt())
        repository.pullCloudHistory(1, "", "").get()
        assertEquals(402, store.database.getReadRecord(1, 4).chapterId)
        assertEquals(101, store.database.getReadRecord(1, 1).chapterId)
        repository.deleteCloudHistory(listOf("2")).get()
        assertFalse(server.history(ada).any { id(it) == 2 })
    }

    @Test
    fun subscribedChapterIdsFollowWhatWasBought() {
        signIn()
        val repository = BookDataRepository(store)
        // Buys chapter 202 of book 2 directly through the API, not the repository.
        store.network.api.batchSubscribe(ChapterBatchModel(2, intArrayOf(202))).blockingGet()
        val some = repository.getSubscriptionChapterIds(2).get()
        assertEquals("202" to false, some.chapterIds to some.isWholeSubscribed)
        store.network.api.batchSubscribe(ChapterBatchModel(2, intArrayOf(203))).blockingGet()
        val all = repository.getSubscriptionChapterIds(2).get()
        // After 203 is bought as well, the ids come back comma-joined and the book counts as
        // wholly subscribed.
        assertEquals("202,203" to true, all.chapterIds to all.isWholeSubscribed)
        // The local copy holds the bought chapters and a whole-book row (chapter 0).
        val query = androidx.sqlite.db.SimpleSQLiteQuery("select chapterId from subscribe where userId=? and bookId=?", arrayOf(1, 2))
        assertEquals(setOf(0, 202, 203), db.subscribeDao().queryInts(query).toSet())
    }
}
