package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import com.dalnetec.chk.app.EvbetorApp
import com.elritix.common.network.NetworkClient
import credentials.ErrorResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The signed-in session (token, expiry) and the server's error envelope as the callers get it. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest : StoreTest() {

    @Test
    fun aStoreBuiltAfterALoginSendsTheTokenFromTheDatabase() {
        val app = ApplicationProvider.getApplicationContext<EvbetorApp>()
        val first = CoreStore(app, NetworkClient())
        AuthDataRepository(first).loginWithGoogle(1, "google-token-1", true).get()
        // As after a restart: a new store reads the stored user and puts its token in the header.
        val next = CoreStore(app, NetworkClient())
        waitFor { next.userId == 1 }
        assertEquals("Bearer " + first.token, next.network.client.authHeaderHolder.value.token)
        assertEquals("Ada", UserDataRepository(next).getUserInfo().get().nickname)
    }

    @Test
    fun aTokenTheServerNoLongerKnowsIsNotLoggedInAndMarksTheSessionExpired() {
        signIn()
        StandInServer.state.sessions.clear()
        val error = ErrorResolver.resolve(UserDataRepository(store).getUserInfo().error())
        assertEquals(401, error.code)
        assertEquals("Please log in first", error.desc)
        assertTrue(store.expired)
        // No screen is shown here to take the flag: the next test's first screen would.
        store.expired = false
    }

    @Test
    fun aLateRefusalOfAnEarlierTokenLeavesTheNewSessionSignedIn() {
        signIn()
        StandInServer.state.sessions.clear()
        // Refused while this token was current, its answer is handled only after the next sign-in.
        val refusal = runCatching { store.network.api.getUserInfo().blockingGet() }.exceptionOrNull()!!
        signIn()
        assertEquals(401, ErrorResolver.resolve(refusal).code)
        assertEquals(1, store.userId)
        assertFalse(store.expired)
    }

    @Test
    fun aBalanceRefreshStoresTheServersBalanceOnTheSignedInUser() {
        signIn()
        StandInServer.state.user(1)!!.putAll(mapOf("coin" to 77, "premium" to 5))
        store.cancelBalanceRefresh()
        waitFor { db.userDao().getCurrentUser()?.coin == 77 }
        assertEquals(5, db.userDao().getCurrentUser()!!.premium)
    }

    @Test
    fun aRefusedLoginReachesItsCallerWithTheServersCodeAndMessage() {
        val error = ErrorResolver.resolve(AuthDataRepository(store).emailCodeLogin(1, "ada@example.com", "0000").error())
        assertEquals(400, error.code)
        assertEquals("The code is wrong or has expired", error.desc)
    }

    @Test
    fun anUnaffordableChapterFailsWithInsufficientBalanceUnlessDownloading() {
        signIn()
        StandInServer.state.user(1)!!.putAll(mapOf("coin" to 0, "premium" to 0, "vouchers" to 0))
        val repository = BookDataRepository(store)
        fun load(download: Boolean) = ChapterDetailTask(repository, 1, 104, false, false, true, "", download).call() as io.reactivex.Single<*>
        assertEquals(9006, ErrorResolver.resolve(load(false).error()).code)
        // A download keeps the chapter's free part and goes on.
        load(true).get()
    }
}
