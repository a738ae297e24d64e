package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import com.dalnetec.chk.app.EvbetorApp
import com.elritix.common.network.NetworkClient
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** What the data layer keeps in its key-value cache and the chapter stores, and reads back. */
@RunWith(RobolectricTestRunner::class)
class CacheRulesTest : StoreTest() {

    /**
     * A getter, so each use reads StandInServer.state as it is at that moment.
     */
    private val server get() = StandInServer.state

    @Test
    fun paymentChannelsComeFromTheCacheUntilARefreshIsForced() {
        signIn()
        val repository = PurchaseDataRepository(store)
        // Collects every list the repository emits. With force false the cached list alone is
        // expected; with force true the cached one comes first, then the fresh one.
        fun codes(force: Boolean) = repository.getPaymentChannels("pay", force).toList().get().map { list -> list.map { it.code } }
        val both = listOf("googleplay", "huawei", "paypal")
        assertEquals(listOf(both), codes(false))
        // One channel on the server makes a fresh answer distinguishable from the cached three.
        server.seed["channels"] = mutableListOf(mutableMapOf<String, Any?>("code" to "googleplay", "name" to "Google Play", "sort" to 1))
        assertEquals(listOf(both), codes(false))
        // Forced, two lists arrive: the cached three codes, then the server's single googleplay.
        assertEquals(listOf(both, listOf("googleplay")), codes(true))
    }

    @Test
    fun theSearchRecommendationShowsTheCachedOneBeforeTheFreshOne() {
        val repository = RecommendDataRepository(store)
        fun shown(): List<List<Int>> {
            // waitFor idles the main looper until the stream ends, so values() then holds every
            // emission.
            val lists = repository.getRecommendWithCache(1).test()
            waitFor { lists.isTerminated }
            return lists.values().map { result -> result.books.map { it.id } }
        }
        @Suppress("UNCHECKED_CAST")
        val search = (server.seed["recommends"] as MutableMap<String, MutableMap<String, Any?>>)["search"]!!
        search["book_ids"] = listOf(1)
        // This first read stores [1]; its result is not checked.
        shown()
        search["book_ids"] = listOf(3)
        // The stored [1] is emitted before the fresh [3].
        assertEquals(listOf(listOf(1), listOf(3)), shown())
    }

    @Test
    fun theLoginDataSyncRunsOncePerUser() {
        // A store of its own, so that this sync's token does not become the app's.
        val other = CoreStore(ApplicationProvider.getApplicationContext<EvbetorApp>(), NetworkClient())
        // The store's token is filled in asynchronously; the sync starts only once it is there.
        waitFor { other.token != null }
        val chie = server.user(3)!!
        val token = StandInServer.tokenFor(3)
        AuthDataRepository.syncLoginData(AuthDataRepository(other), 1, token, 3).run()
        assertEquals(true, chie["synced"])
        // With the flag removed, the second run shows whether the sync reached the server again
        // for the same user.
        chie.remove("synced")
        AuthDataRepository.syncLoginData(AuthDataRepository(other), 1, token, 3).run()
        assertNull(chie["synced"])
    }

    @Test
    fun aChapterIsDecodedAndThenReadBackFromItsBooksStore() {
        val repository = BookDataRepository(store)
        fun load() = (ChapterDetailTask(repository, 3, 302, false, false, false, "", false).call() as Single<*>).get() as com.elritix.domain.model.ChapterDetail
        val text = "The roses closed at dusk. The gardener waited all night to ask them why."
        assertEquals(text, load().content)
        // The second read comes from the chapter store, whatever the server now holds.
        server.chapter(server.book(3), 302)["text"] = "changed"
        assertEquals(text, load().content)
    }

    @Test
    fun endPagePreviewsArriveEncodedAndDecodeToTheirFirstChapter() {
        // The first preview's only content desc must equal its book's first chapter text, so the
        // preview was decoded.
        val books = RecommendDataRepository(store).getEndPageBooks(1, 1, null, null).get()
        val first = books.first()
        val chapter = server.chapters(server.book(first.bookId)).first()
        assertEquals(chapter["text"], first.contents.single().desc)
    }
}
