package group.deny.app.reader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the reader as the app's own screens do, and touches its page view as a finger would. */
abstract class ReaderTestBase : StoreTest() {

    val app: Application get() = context

    /** The intent that [send] starts from a screen, checked against the manifest. */
    fun sent(send: (Activity) -> Unit): Intent {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        send(screen)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return intent
    }

    /** Opens the reader as book detail's read button does (ReadHandler), and waits for the page. */
    fun open(bookId: Int, name: String = ""): ReaderActivity =
        show(sent { ReaderActivity.start(it, bookId, bookName = name, source = "details", position = "2") })

    /** Signs in user 2 (Facebook, no coins) or user 3 (LINE, 500 coins) of the stand-in server. */
    fun signInAs(uid: Int) = signIn(uid)

    fun show(intent: Intent): ReaderActivity =
        Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get().also { a ->
            waitFor { a.mPageShown && runCatching { a.mPageView.current }.isSuccess }
            settle(a)
        }

    /** Taps the "more" menu's entry labelled [label]. */
    fun ReaderActivity.tapMenu(label: Int) {
        val list = mPopupView.popupWindow.contentView as LinearLayout
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == getString(label) }.performClick()
        settle(this)
    }

    /** Lets the clock and the stand-in server run, and draws the screen so animations end. */
    fun settle(activity: Activity) {
        repeat(4) {
            idle(500)
            draw(activity)
        }
    }

    fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    private fun touch(view: View, action: Int, down: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, down, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        touch(view, MotionEvent.ACTION_UP, down, x, y)
    }

    /** A slow drag from [fromX] to [toX] across the middle of the page. */
    fun swipe(view: View, fromX: Float, toX: Float) {
        val down = SystemClock.uptimeMillis()
        val y = view.height / 2f
        touch(view, MotionEvent.ACTION_DOWN, down, fromX, y)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            touch(view, MotionEvent.ACTION_MOVE, down, fromX + (toX - fromX) * step / 10, y)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        touch(view, MotionEvent.ACTION_UP, down, toX, y)
    }
}
