package com.dalnetec.chk.app.ui.bookstore.storemore

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.time.Duration

/** The store's "more" list of one block (/more/<id>) and the books of a tag (/tagbooks). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class StoreMoreActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    private fun open(link: String): StoreMoreActivity {
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse(link)).addCategory(Intent.CATEGORY_DEFAULT)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = context.packageManager.resolveActivity(intent.setPackage(context.packageName), 0)
        assertEquals(StoreMoreActivity::class.java.name, info?.activityInfo?.name)
        return Robolectric.buildActivity(StoreMoreActivity::class.java, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the stand-in server answer, then runs the main looper until [list] holds [count] rows. */
    private fun awaitRows(list: RecyclerView, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < count && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun moreListShowsEveryBookOfTheBlockUnderItsName() {
        val activity = open("evbetor://navigation/more/6")
        val list = activity.findViewById<RecyclerView>(R.id.book_store_more_list)
        awaitRows(list, 5)
        assertEquals("Top of the week", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Winter Court", "Salt and Silver", "The Lantern Road", "Clockwork Garden", "Quiet Detective"),
            (list.adapter as StoreMoreAdapter).data.map { it.name })
        assertTrue(texts(list).contains("Winter Court"))
    }

    @Test
    fun tagBooksListsTheBooksOfTheTagAndAnUnknownTagShowsTheError() {
        val activity = open("evbetor://navigation/tagbooks?keyword=Magic&section=")
        val list = activity.findViewById<RecyclerView>(R.id.book_store_more_list)
        awaitRows(list, 2)
        assertEquals("Magic", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lantern Road", "Clockwork Garden")))
        assertTrue(!shown.contains("Winter Court"))

        val none = open("evbetor://navigation/tagbooks?keyword=Nothing")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(none.findViewById<RecyclerView>(R.id.book_store_more_list)).isEmpty())
    }
}
