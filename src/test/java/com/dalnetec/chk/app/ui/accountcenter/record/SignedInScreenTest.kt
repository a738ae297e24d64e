package com.dalnetec.chk.app.ui.accountcenter.record

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account screens as a signed-in user reaches them: the user signs in through the app's data
 * layer (the stand-in server knows each user's sign-in token), then a screen opens by the intent
 * that its entry sends, and taps go through the window as a finger's would.
 */
abstract class SignedInScreenTest : StoreTest() {

    lateinit var activity: Activity

    fun idle() = idle(1500)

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

    fun next(): Intent = shadowOf(activity).nextStartedActivity

    fun list(id: Int): RecyclerView = activity.findViewById(id)

    /** Scrolls [list] to its end, where the adapter asks for the next page. */
    fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }
}
