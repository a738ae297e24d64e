package com.dalnetec.chk.app.ui.bookdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elritix.data.AuthDataRepository
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/**
 * The book screens as the store opens them, against the stand-in server: opening by the intents
 * the app sends, waiting for the server's answers, signing in and out.
 */
abstract class BookScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    val context: android.app.Application get() = ApplicationProvider.getApplicationContext()

    /** Lets the server answer on the io threads and runs the main looper until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val met = { runCatching(done).getOrDefault(false) }
        while (!met() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("timed out", met())
    }

    /** The value of a repository call that answers on the main thread. */
    fun <T : Any> io.reactivex.Single<T>.value(): T {
        val observer = test()
        await { observer.isTerminated }
        return observer.values().single()
    }

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The detail page as the store's book tap opens it. */
    fun openDetail(bookId: Int): BookDetailActivity {
        val intent = Intent(context, BookDetailActivity::class.java).putExtra("book_id", bookId.toString()).putExtra("source_page", "store")
        return open(BookDetailActivity::class.java, intent).also { a -> await { a.currentBook != null } }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Signs the stand-in server's user [uid] in through the app's login for the account it holds
     * (1 Google, 2 Facebook, 3 LINE), or signs out for 0.
     */
    fun signIn(uid: Int) {
        val store = StoreProvider.coreStore
        if (store.userId == uid) return
        // Signed out as an expired session leaves the app: no user row, token or id.
        Thread { store.database.holder.appDatabase.accountDao().clear() }.apply { start(); join() }
        store.count = 0
        store.user = null
        store.token = null
        store.protocolStack.updateToken("")
        if (uid == 0) return
        val auth = AuthDataRepository(store)
        when (uid) {
            1 -> auth.loginWithGoogle(1, "google-token-1", true)
            2 -> auth.loginWithFacebook(1, "facebook-token-1")
            else -> auth.loginWithLine(0, 1, "line-token-1")
        }.subscribe({}, { it.printStackTrace() })
        await { store.userId == uid }
    }

    /** A finger's tap on the middle of [view], through the window as a user's touch arrives. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }
}
