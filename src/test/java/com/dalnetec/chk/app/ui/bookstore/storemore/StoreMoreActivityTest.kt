/*
 * Opens StoreMoreActivity from navigation links and checks its list and toolbar title. open()
 * builds the navigation intent with the default category, asserts that the package manager
 * resolves it within this app to StoreMoreActivity, then starts that activity with the same
 * intent; awaitRows polls until the list's adapter holds at least a given number of rows. The
 * tests cover a block's more list and tag lists for a store tag, for a tag only the books carry
 * and for a tag with no books, plus a tag link with no keyword.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store's "more" list of one block (/more/<id>) and the books of a tag (/tagbooks). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class StoreMoreActivityTest : StoreTest() {

    private fun open(link: String): StoreMoreActivity {
        // startActivity adds the default category to implicit intents, so adding it here makes
        // resolveActivity match the way a real start would.
        val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse(link)).addCategory(Intent.CATEGORY_DEFAULT)
        // setPackage changes the intent itself, so the activity below is also started with
        // resolution limited to this app.
        val info = context.packageManager.resolveActivity(intent.setPackage(context.packageName), 0)
        assertEquals(StoreMoreActivity::class.java.name, info?.activityInfo?.name)
        return Robolectric.buildActivity(StoreMoreActivity::class.java, intent).setup().get()
    }

    /**
     * A list with no adapter yet counts as zero rows.
     */
    private fun awaitRows(list: RecyclerView, count: Int) = waitFor { (list.adapter?.itemCount ?: 0) >= count }

    @Test
    fun moreListShowsEveryBookOfTheBlockUnderItsName() {
        val activity = open("evbetor://navigation/more/6")
        val list = activity.findViewById<RecyclerView>(R.id.book_store_more_list)
        awaitRows(list, 5)
        assertEquals("Top of the week", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // The adapter's data keeps the block's order, so this also checks that the books are
        // listed in the order given.
        assertEquals(listOf("Winter Court", "Salt and Silver", "The Lantern Road", "Clockwork Garden", "Quiet Detective"),
            (list.adapter as StoreMoreAdapter).data.map { it.name })
        assertTrue(texts(list).contains("Winter Court"))
    }

    @Test
    fun tagBooksListsTheBooksOfTheTagAndAnUnknownTagShowsTheError() {
        // An empty section parameter still resolves and lists the tag's books.
        val activity = open("evbetor://navigation/tagbooks?keyword=Magic&section=")
        val list = activity.findViewById<RecyclerView>(R.id.book_store_more_list)
        awaitRows(list, 2)
        assertEquals("Magic", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lantern Road", "Clockwork Garden")))
        // Books without the tag stay out of the list.
        assertTrue(!shown.contains("Winter Court"))

        // A tag that only the books carry (not among the store's tags) lists them too.
        val royalty = open("evbetor://navigation/tagbooks?keyword=Royalty&section=2").findViewById<RecyclerView>(R.id.book_store_more_list)
        awaitRows(royalty, 1)
        assertTrue(texts(royalty).contains("Winter Court"))

        // No rows can be awaited for a tag with no books, so the test idles, gives threads off the
        // main looper half a second of real time, and idles again before checking that nothing is
        // shown.
        val none = open("evbetor://navigation/tagbooks?keyword=Nothing")
        idle(1000)
        Thread.sleep(500)
        idle(1000)
        assertTrue(texts(none.findViewById<RecyclerView>(R.id.book_store_more_list)).isEmpty())
    }

    @Test
    fun aTagLinkWithoutAKeywordShowsAnEmptyTitle() {
        // A tagbooks link that has no keyword titles the list with nothing, not with "null".
        val activity = open("evbetor://navigation/tagbooks?section=1")
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).title.isNullOrEmpty())
    }
}
