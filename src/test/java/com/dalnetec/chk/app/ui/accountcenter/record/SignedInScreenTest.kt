package com.dalnetec.chk.app.ui.accountcenter.record

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elritix.data.AuthDataRepository
import com.evbetor.app.injection.StoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/**
 * The account screens as a signed-in user reaches them: the user signs in through the app's data
 * layer (the stand-in server knows each user's sign-in token), then a screen opens by the intent
 * that its entry sends, and taps go through the window as a finger's would.
 */
abstract class SignedInScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    lateinit var activity: Activity

    val context: android.app.Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until [done] holds (answers come back on the main thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    fun idle() = repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Signs user [uid] in: 1 through Google, 2 through Facebook, 3 through LINE. */
    fun signIn(uid: Int) {
        val auth = AuthDataRepository(StoreProvider.coreStore)
        val before = StoreProvider.coreStore.token
        val login = when (uid) {
            1 -> auth.loginWithGoogle(1, "google-token-1", true)
            2 -> auth.loginWithFacebook(1, "facebook-token-1")
            else -> auth.loginWithLine(0, 1, "line-token-1")
        }
        // A new session: its token differs from the one before. A refusal that an earlier screen's
        // request brings back late signs the new user out again, so the login is tried up to three times.
        val signedIn = { StoreProvider.coreStore.userId == uid && StoreProvider.coreStore.token.let { it != before && it?.startsWith("token-$uid-") == true } }
        repeat(3) {
            if (signedIn()) return@repeat
            login.subscribe({}, {})
            val end = System.currentTimeMillis() + 5_000
            while (!signedIn() && System.currentTimeMillis() < end) idle()
        }
        waitFor(signedIn)
    }

    /** Opens the screen that [intent] names, as the entry that sends it would. */
    fun open(intent: Intent): Activity {
        val name = intent.component!!.className
        assertEquals(name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        idle()
        return activity
    }

    fun open(type: Class<out Activity>, extras: Intent.() -> Unit = {}) = open(Intent(context, type).apply(extras))

    /** A finger's tap on [view]. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun next(): Intent = shadowOf(activity).nextStartedActivity

    fun list(id: Int): RecyclerView = activity.findViewById(id)

    /** The laid-out row of [list] at adapter position [position], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls [list] to its end, where the adapter asks for the next page. */
    fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }
}
