package com.elritix.data

import android.os.Looper
import com.elritix.common.network.NetworkClient
import com.elritix.data.database.AppDatabase
import com.evbetor.app.injection.StoreProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.net.URI

/**
 * Runs the app's data layer as the Application builds it (StoreProvider, its CoreStore, Room and
 * the cache) against the stand-in server. StoreProvider builds its stores once per sandbox; the
 * server restarts on its previous port, where those stores call it.
 */
abstract class StoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    val store: CoreStore get() = StoreProvider.coreStore

    val db: AppDatabase get() = store.database.holder.appDatabase

    /** Runs the main looper until [done] holds (results come back on the main thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    private fun <C : BaseTestConsumer<*, *>> C.finish(): C = apply { waitFor { isTerminated } }

    fun <T> Single<T>.get(): T = test().finish().values().single()

    fun Single<*>.error(): Throwable = test().finish().errors().single()

    fun Completable.run() = test().finish().assertNoErrors()

    /** Signs [uid] in through the app's Google login (the stand-in knows "google-token-<uid>"). */
    fun signIn(platform: String = "google", uid: Int = 1) {
        val auth = AuthDataRepository(store)
        val login = when (platform) {
            "google" -> auth.loginWithGoogle(1, "google-token-$uid", true)
            else -> auth.loginWithFacebook(1, "$platform-token-$uid")
        }
        login.get()
        waitFor { store.userId == uid && store.token?.startsWith("token-$uid-") == true }
    }
}
