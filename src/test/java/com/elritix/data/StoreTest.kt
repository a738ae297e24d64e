package com.elritix.data

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.elritix.data.database.AppDatabase
import com.evbetor.app.injection.StoreProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import stubs.server.StandInServer
import java.time.Duration

/**
 * Runs the app's data layer as the Application builds it (StoreProvider, its CoreStore, Room and
 * the cache) against the stand-in server. StoreProvider builds its stores once per sandbox; the
 * server restarts on its previous port, where those stores call it. The steps every test shares
 * (idling, waiting, a finger's tap, signing in and out) are the companion's, so that the test
 * drivers that are objects call the same ones.
 */
abstract class StoreTest {

    /**
     * Robolectric's device has a framework credential service that answers nothing; without it
     * Credential Manager asks the Play services provider (the stand-in), as on older devices.
     */
    @Before
    fun useThePlayServicesCredentialProvider() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    @After
    fun letWorkFinish() = finishWork()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("store.api.url", StandInServer.start())
        }

        val context: Application get() = ApplicationProvider.getApplicationContext()

        /** Runs the app's clock [ms] on in steps of 100 ms, giving the stand-in server's io threads time to answer between them. */
        fun idle(ms: Long = 100) = repeat(maxOf(1, (ms / 100).toInt())) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(ms, 100)))
        }

        /** Idles until [done] holds (answers come back on the main thread); a [done] that throws has not held yet. */
        fun waitFor(done: () -> Boolean) {
            val met = { runCatching(done).getOrDefault(false) }
            val end = System.currentTimeMillis() + 20_000
            while (!met() && System.currentTimeMillis() < end) idle()
            assertTrue("timed out", met())
        }

        /**
         * Lets the work a test queued end. A worker waits for answers that the main thread hands on;
         * a test's end drops what that thread hasn't run, and a worker left waiting would hold one
         * of WorkManager's few threads for the rest of the run: after a short idle, such a worker
         * is interrupted.
         */
        fun finishWork() {
            val running = { WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get() }
            val end = System.currentTimeMillis() + 2_000
            while (running().isNotEmpty() && System.currentTimeMillis() < end) idle()
            Thread.getAllStackTraces().filter { (thread, stack) -> thread.name.startsWith("androidx.work-") && stack.any { it.methodName == "doWork" } }
                .keys.forEach { it.interrupt() }
        }

        fun await(done: () -> Boolean) = waitFor(done)

        fun until(done: () -> Boolean) = waitFor(done)

        /** Runs [block] while the stand-in server is down. */
        fun <T> whileServerDown(block: () -> T): T {
            StandInServer.stop()
            try {
                return block()
            } finally {
                StandInServer.start()
            }
        }

        /**
         * Draws [view]'s window twice, as the screen does before a finger can touch it: Robolectric
         * doesn't draw by itself, and a pager's scroll ends only in its frames.
         */
        fun frame(view: View) = view.rootView.let { root ->
            if (root.width > 0 && root.height > 0) repeat(2) {
                root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
                idle()
            }
        }

        /** A finger's tap on the middle of [view], held [hold] ms, through its window. */
        fun tap(view: View, hold: Long = 0, dx: Float = 0f) {
            val root = view.rootView
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f + dx
            val y = at[1] + view.height / 2f
            val t = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + hold + 50, MotionEvent.ACTION_UP, x, y, 0))
            idle(500)
        }

        /** The row at adapter position [position], scrolled into view: waits, as a user does, until it is laid out. */
        fun RecyclerView.rowAt(position: Int): View {
            scrollToPosition(position)
            waitFor {
                // A list reloaded meanwhile is scrolled again.
                if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
                !isLayoutRequested && findViewHolderForAdapterPosition(position) != null
            }
            return findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The screen that [from] started, checked to be a [type] as the manifest routes its intent, opened. */
        fun <T : Activity> follow(from: Activity, type: Class<T>): T {
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(type.name, intent.component?.className ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        fun descendants(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

        /** This view and the views under it that are [T]s. */
        inline fun <reified T : View> View.all(): List<T> = descendants(this).filterIsInstance<T>()

        /** Signs out as an expired session leaves the app: no user row, token or id. */
        fun signOut() {
            val store = StoreProvider.coreStore
            Thread { store.database.holder.appDatabase.userDao().clear() }.apply { start(); join() }
            store.count = 0
            store.user = null
            store.token = null
            store.network.setAuthToken("")
        }

        /**
         * Signs the stand-in server's user [uid] in through the app's login for the account it
         * holds (2 Facebook, 3 LINE, the others Google), or signs out for 0. A new session's token
         * differs from the one before; a refusal that an earlier screen's request brings back late
         * signs the new user out again, so the login is tried up to three times.
         */
        fun signIn(uid: Int = 1) {
            val store = StoreProvider.coreStore
            if (uid == 0) return signOut()
            val auth = AuthDataRepository(store)
            val before = store.token
            val login = when (uid) {
                2 -> auth.loginWithFacebook(1, "facebook-token-1")
                3 -> auth.loginWithLine(0, 1, "line-token-1")
                else -> auth.loginWithGoogle(1, "google-token-$uid", true)
            }
            val signedIn = { store.userId == uid && store.token.let { it != before && it?.startsWith("token-$uid-") == true } }
            repeat(3) {
                if (signedIn()) return@repeat
                val result = login.test()
                val end = System.currentTimeMillis() + 5_000
                while (!(result.isTerminated && signedIn()) && System.currentTimeMillis() < end) idle()
                // A try that hasn't answered must not sign the user in later, after the test has gone on.
                if (!result.isTerminated) result.dispose()
            }
            waitFor(signedIn)
        }
    }

    val store: CoreStore get() = StoreProvider.coreStore

    val db: AppDatabase get() = store.database.holder.appDatabase

    private fun <C : BaseTestConsumer<*, *>> C.finish(): C = apply { waitFor { isTerminated } }

    fun <T> Single<T>.get(): T = test().finish().values().single()

    fun Single<*>.error(): Throwable = test().finish().errors().single()

    fun Completable.run() = test().finish().assertNoErrors()
}
