package com.elritix.data.network

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.ComposeTransformer
import com.elritix.common.transform.TokenExpiredEvent
import com.elritix.data.network.request.ChapterBatchModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The rules the data layer rests on, through the app's network client and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            NetworkClient.apiUrl = StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    private fun api(userId: Int? = null): ShopApi {
        val client = NetworkClient()
        // The header value is "Bearer " plus the user's token; with no userId the request carries
        // no token.
        if (userId != null) client.authHeaderHolder.value.token = "Bearer " + StandInServer.tokenFor(userId)
        return client.create(ShopApi::class.java)
    }

    private fun resolved(call: () -> Any): ResolvedErrorException =
        ComposeTransformer.resolve(runCatching(call).exceptionOrNull()!!.let { it.cause ?: it })
            as ResolvedErrorException

    @Test
    fun chapterTextArrivesEncodedAndDecodesToTheChapter() {
        val model = api().getChapterNew(1, 101, 1, 0, "").blockingGet()
        val text = "Ren took the lantern from the keeper's hands.\nIt was warm, and it hummed."
        // The raw content differs from the text, so it arrives encoded and only the mapper decodes
        // it.
        assertNotEquals(text, model.chapter.content)
        assertEquals(text, ChapterDetailNewMapper(1).invoke(model).chapter.content)
    }

    @Test
    fun anErrorAnswerCarriesTheServersCode() {
        // User 2 has no coins: the server refuses with HTTP 402 and code 9006 in its envelope.
        val error = resolved { api(2).batchPay(ChapterBatchModel(1, intArrayOf(103))).blockingGet() }
        assertEquals(9006, error.code)
        assertTrue(error.message!!.startsWith("Insufficient balance"))
    }

    @Test
    fun aSignedOutAnswerSendsTheTokenExpiredEvent() {
        var expired = 0
        val subscription = TokenExpiredEvent.subscribe { expired++ }
        val error = resolved { api().getUserInfo().blockingGet() }
        // Disposed before asserting, so events sent by later tests are not counted here.
        subscription.dispose()
        assertEquals(401, error.code)
        // One 401 answer must send exactly one event.
        assertEquals(1, expired)
    }
}
