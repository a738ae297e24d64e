/*
 * Follows the store's Topics shortcut through BookTopicActivity and TopicListActivity with the
 * shared StoreShortcutDriver helpers: shortcut() returns the intent a store shortcut starts,
 * open() builds the given activity from an intent, and find() and tap() locate and click views by
 * their text. One test walks from the list of topics to one topic's books, puts a book on the
 * library shelf and opens another; the others open topic links directly, including an unknown id,
 * and open the topic index while the server is down.
 */
package com.dalnetec.chk.app.ui.booktopic

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StoreTest
import com.elritix.data.database.AppDatabase
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.StoreShortcutDriver.assertOpens
import com.dalnetec.chk.app.ui.StoreShortcutDriver.find
import com.dalnetec.chk.app.ui.StoreShortcutDriver.open
import com.dalnetec.chk.app.ui.StoreShortcutDriver.shortcut
import com.dalnetec.chk.app.ui.StoreShortcutDriver.store
import com.dalnetec.chk.app.ui.StoreShortcutDriver.tap
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.chk.app.ui.booktopic.booktopiclist.TopicListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store's Topics shortcut: the book lists, a list's books, adding one to the shelf, opening one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BookTopicTest : StoreTest() {

    @Test
    fun topicsShortcutListsTheBookListsWhoseBooksGoOnTheShelfAndOpen() {
        val link = shortcut(store(), "Topics")
        assertEquals("/topic", link.data?.path)
        val index = open<BookTopicActivity>(link)
        val topics = index.findViewById<RecyclerView>(R.id.book_topic_list)
        await { find(topics, "Love in every season") != null }
        // Each index row shows its topic's description, book count and read count as text.
        assertTrue(texts(topics).toString(), texts(topics).containsAll(listOf("Stories of magic", "Lanterns and clockwork.", "2 books", "8300 reads")))

        tap(topics, "Love in every season")
        val detail = shadowOf(index).nextStartedActivity
        // The tap starts TopicListActivity, which is then built from that same intent.
        assertOpens(TopicListActivity::class.java, detail)
        val topic = open<TopicListActivity>(detail)
        val books = topic.findViewById<RecyclerView>(R.id.topic_list)
        await { find(books, "Winter Court") != null }
        assertEquals("Love in every season", topic.findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(texts(books).containsAll(listOf("Sea and snow.", "Salt and Silver")))

        // Walks up the parents from the book's title until reaching the row whose parent is the
        // list; first throws if the title is not inside the list.
        val row = generateSequence(find(books, "Winter Court")) { it.parent as? View }.first { it.parent === books }
        tap(row.findViewById(R.id.topic_item_shelf_group))
        // The shelf button's label turns to "In library" once the add has finished.
        await { find(books, "In library") != null }
        // Reads the library table directly to confirm that book 4 is stored as a favorite for the
        // signed-in user.
        val library = (store.database.holder.instance as AppDatabase).libraryDao()
        assertTrue(library.getBook(store.userId(), 4)!!.favorite)

        tap(books, "Salt and Silver")
        val book = shadowOf(topic).nextStartedActivity
        assertOpens(BookDetailActivity::class.java, book)
        // The detail screen gets the book id as a String extra.
        assertEquals("2", book.getStringExtra("book_id"))
    }

    @Test
    fun aTopicLinkOpensThatTopicAndAnUnknownOneSaysItFailed() {
        val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/topic/1"))
        val books = open<TopicListActivity>(link).findViewById<RecyclerView>(R.id.topic_list)
        await { find(books, "Clockwork Garden") != null }
        assertTrue(texts(books).contains("The Lantern Road"))

        val missing = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/topic/99"))
        val none = open<TopicListActivity>(missing).findViewById<RecyclerView>(R.id.topic_list)
        // An id the server doesn't know shows the error row instead of books.
        await { find(none, "Something went wrong") != null }
    }

    @Test
    fun theBookListsSayWhenTheServerCannotBeReached() {
        whileServerDown {
            val link = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/topic?section=1"))
            val topics = open<BookTopicActivity>(link).findViewById<RecyclerView>(R.id.book_topic_list)
            // Waiting inside the block keeps the server unreachable until the error row appears.
            await { find(topics, "Something went wrong") != null }
        }
    }
}
