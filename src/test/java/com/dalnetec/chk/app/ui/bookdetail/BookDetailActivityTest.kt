/*
 * Covers the book detail page through BookScreenTest's helpers, on a tall screen. Each test opens
 * a book by id from the StandInServer's books and awaits the part it checks, reads its texts, and
 * follows the intents it starts with next. Some tests change server data first (a new book, gifts,
 * shelf state). They then check how the page reflects that change after a reopen or after an
 * activity result handed back by the local result helper.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity
import com.dalnetec.chk.app.ui.bookdetail.topfans.TopFansActivity
import com.dalnetec.chk.app.ui.comment.CommentActivity
import com.evbetor.app.injection.StoreProvider
import group.deny.app.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The book detail page as the store opens it: what it shows, and where its taps lead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookDetailActivityTest : BookScreenTest() {

    private fun BookDetailActivity.view(id: Int): View = findViewById(id)

    private fun BookDetailActivity.text(id: Int) = texts(view(id)).joinToString(" ")

    /**
     * Runs a toolbar menu item's action as a tap on it would, through performIdentifierAction.
     */
    private fun BookDetailActivity.menu(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun showsTheBookItsPreviewFansAndRecommendations() {
        signIn(0)
        val a = openDetail(4)
        // The page fills in parts, the preview chapter, the recommendations and the fan heads, so
        // all three are awaited before any of them is read.
        await { a.view(R.id.book_chapter).visibility == View.VISIBLE && a.adapter.data.isNotEmpty() && a.view(R.id.user_head_view).isShown }
        assertEquals("Winter Court", a.text(R.id.book_detail_title))
        assertEquals(a.getString(R.string.book_finished_briefness), a.text(R.id.book_detail_status))
        // The line joins the book's state and chapter count; book 4 is seeded as completed with 3
        // chapters.
        assertEquals("Completed · 3 chapters", a.text(R.id.book_detail_latest_chapter))
        assertEquals(a.getString(R.string.add_to_bookshelf), a.text(R.id.book_detail_add))
        assertEquals(a.getString(R.string.start_reading), a.text(R.id.book_detail_read))
        assertEquals(listOf("Romance", "Royalty"), a.adapterTag.data)
        assertTrue(a.text(R.id.book_chapter_title).startsWith("Chapter 1"))
        assertEquals(View.GONE, a.view(R.id.book_chapter_loading).visibility)
        // One fan (Chie) gave this book a gift: one avatar and the received label.
        assertEquals(View.VISIBLE, a.view(R.id.user_head_card1).visibility)
        assertEquals(View.GONE, a.view(R.id.user_head_card2).visibility)
        assertEquals(a.getString(R.string.gifts_received), a.text(R.id.send_num2))
        // Recommendations come under their section title.
        assertTrue(a.adapter.data.first() is SectionTitleItem)
        // The recommendations start with one SectionTitleItem, followed only by BookDetailItem
        // rows.
        assertTrue(a.adapter.data.drop(1).all { it is BookDetailItem })
        // The intro expands and folds again.
        a.view(R.id.book_detail_desc).performClick()
        assertEquals(a.getString(R.string.book_detail_pack_up), a.text(R.id.book_detail_desc_tip))
        a.view(R.id.book_detail_desc_more_view).performClick()
        // Folding needs an idle before the tip changes back; the expand tip above is read right
        // after its click.
        idle()
        assertEquals(a.getString(R.string.book_detail_expand_all), a.text(R.id.book_detail_desc_tip))
        // The "detail" ad slot asks the ad stand-in, which fills nothing: the slot stays hidden.
        assertTrue(a.supportFragmentManager.findFragmentByTag("AdsDelegateFragment") != null)
        assertEquals(View.GONE, a.view(R.id.ad_container).visibility)
    }

    @Test
    fun tapsOpenTheCatalogFansCommentsShareReaderBooksAndTags() {
        signIn(0)
        val a = openDetail(4)
        await { a.adapter.data.isNotEmpty() && a.adapterTag.data.isNotEmpty() }
        a.view(R.id.book_detail_index).performClick()
        // next returns null when nothing was started, so the !! ends the test there.
        val index = next(a)!!
        assertEquals(BookIndexActivity::class.java.name, index.component?.className)
        assertEquals(4, index.getIntExtra("book_id", 0))

        a.view(R.id.item_fans_list).performClick()
        // The fans list is started for a result with request code 777, the code
        // resultsReloadThePage later hands back.
        val fans = shadowOf(a).nextStartedActivityForResult
        assertEquals(TopFansActivity::class.java.name, fans.intent.component?.className)
        assertEquals("4", fans.intent.getStringExtra("book_id"))
        assertEquals(777, fans.requestCode)

        a.menu(R.id.book_detail_comment)
        val comments = next(a)!!
        assertEquals(CommentActivity::class.java.name, comments.component?.className)
        assertEquals(4, comments.getIntExtra("book_id", 0))

        a.menu(R.id.book_detail_share)
        // Sharing starts a chooser, and the ACTION_SEND intent is carried in its EXTRA_INTENT.
        val share = next(a)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Winter Court"))

        a.view(R.id.book_detail_read).performClick()
        val read = next(a)!!
        assertEquals(ReaderActivity::class.java.name, read.component?.className)
        assertEquals(4, read.getIntExtra(ReaderActivity.EXTRA_BOOK_ID, 0))
        assertEquals("details", read.getStringExtra(ReaderActivity.EXTRA_SOURCE_PAGE))

        val list = a.findViewById<RecyclerView>(R.id.book_detail_list)
        // The first BookDetailItem after the title is used, and its own book id is compared, so
        // the check holds whichever book is recommended first.
        val first = a.adapter.data.indexOfFirst { it is BookDetailItem }
        val book = (a.adapter.data[first] as BookDetailItem).book.id
        tap(list.rowAt(first).findViewById(R.id.book_item_cover))
        val opened = next(a)!!
        assertEquals(BookDetailActivity::class.java.name, opened.component?.className)
        assertEquals(book.toString(), opened.getStringExtra("book_id"))

        // Row 1 is the second tag, Royalty. It opens /tagbooks with that tag as keyword and
        // section 2.
        tap(a.findViewById<RecyclerView>(R.id.book_detail_tags).rowAt(1))
        val tag = next(a)!!.data!!
        assertEquals("/tagbooks", tag.path)
        assertEquals("Royalty", tag.getQueryParameter("keyword"))
        assertEquals("2", tag.getQueryParameter("section"))
    }

    @Test
    fun aBookWhoseNameHasAPercentSignIsShared() {
        signIn(0)
        // A new book, so that no stored copy gives its old name.
        val books = StandInServer.state.books
        // A copy of book 5 gets id 99 and a name containing a percent sign. getString formats it
        // as an argument, where a percent sign is not read as a format specifier. The finally
        // removes the copy so later tests see the seeded list.
        val book = LinkedHashMap(StandInServer.state.book(5)).apply { put("id", 99); put("name", "100% Quiet") }
        books.add(book)
        try {
            val a = openDetail(99)
            await { a.book?.name == "100% Quiet" }
            a.menu(R.id.book_detail_share)
            val share = next(a)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(a.getString(R.string.share_book_message, "100% Quiet"), share.getStringExtra(Intent.EXTRA_TEXT))
        } finally {
            books.remove(book)
        }
    }

    @Test
    fun deepLinksOpenTheBookOfTheirPath() {
        // Both path forms must resolve to the detail page, open book 3, and pass the source_page
        // query parameter through as sourcePage.
        for (path in listOf("book/3", "novel/detail/3")) {
            val intent = Intent("elritix.intent.action.NAVIGATION", Uri.parse("evbetor://navigation/$path?source_page=push"))
                .setPackage(context.packageName)
            val found = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            assertEquals(BookDetailActivity::class.java.name, found)
            val a = open(BookDetailActivity::class.java, intent)
            await { a.currentBook != null }
            assertEquals(3, a.bookId)
            assertEquals("push", a.sourcePage)
            assertEquals("Clockwork Garden", a.text(R.id.book_detail_title))
        }
    }

    @Test
    fun shelfButtonAddsAndRemovesTheBook() {
        signIn(0)
        val a = openDetail(5)
        await { a.text(R.id.book_detail_read).isNotEmpty() && a.view(R.id.book_chapter).isShown }
        a.view(R.id.book_detail_add).performClick()
        // The button text and the toast change at once after the tap, with no wait.
        assertEquals(a.getString(R.string.detail_already_detail), a.text(R.id.book_detail_add))
        assertEquals(a.getString(R.string.book_detail_add_shelf_success_tip), ShadowToast.getTextOfLatestToast())
        // Opened again, the page reads the shelf state from the library.
        val again = openDetail(5)
        await { again.isAdded }
        assertEquals(again.getString(R.string.detail_already_detail), again.text(R.id.book_detail_add))
        again.view(R.id.book_detail_add).performClick()
        assertEquals(again.getString(R.string.add_to_bookshelf), again.text(R.id.book_detail_add))
        val third = openDetail(5)
        await { third.text(R.id.book_detail_read).isNotEmpty() }
        idle(300)
        assertFalse(third.isAdded)
    }

    @Test
    fun previewButtonExpandsThenOpensTheNextChapterOrLogin() {
        signIn(0)
        val free = openDetail(1)
        await { free.view(R.id.book_chapter).isShown }
        // The first tap on the preview button expands the preview and hides its shadow. Only the
        // second tap opens the next chapter, which for book 1 is chapter 102.
        free.view(R.id.book_chapter_button).performClick()
        assertEquals(View.GONE, free.view(R.id.book_detail_chapter_shadow).visibility)
        assertEquals(free.getString(R.string.detail_chapter_content_continue_read_next), free.text(R.id.book_chapter_button))
        free.view(R.id.book_chapter_button).performClick()
        val reader = next(free)!!
        assertEquals(ReaderActivity::class.java.name, reader.component?.className)
        assertEquals(102, reader.getIntExtra(ReaderActivity.EXTRA_CHAPTER_ID, 0))

        // The next chapter of book 4 is a VIP one: a guest is asked to sign in.
        val vip = openDetail(4)
        await { vip.view(R.id.book_chapter).isShown }
        // Book 4 takes the same two taps, but the second starts the login instead of the reader.
        vip.view(R.id.book_chapter_button).performClick()
        vip.view(R.id.book_chapter_button).performClick()
        assertEquals(LoginActivity::class.java.name, next(vip)!!.component?.className)
    }

    /** [uid] gives book [bookId] the free gift on the server, through the app's gift call. */
    private fun freeGift(uid: Int, bookId: Int) {
        signIn(uid)
        // Calls the app's own reward call through the book repository and blocks until the server
        // answers, so the gift is stored before any result is delivered.
        StoreProvider.provideBookRepository().store.remote.api.reward(bookId, 412).blockingGet()
    }

    /** Hands [a] the result [code] as a screen it started for that code would. */
    private fun result(a: BookDetailActivity, code: Int, resultCode: Int) {
        // Starting TopFansActivity for [code] only gives receiveResult a matching request. The
        // page then gets that code and [resultCode] with no data.
        val started = Intent(a, TopFansActivity::class.java)
        a.startActivityForResult(started, code)
        shadowOf(a).receiveResult(started, resultCode, null)
    }

    @Test
    fun resultsReloadThePage() {
        signIn(0)
        val a = openDetail(3)
        await { a.view(R.id.user_head_no_data).isShown && a.adapter.data.isNotEmpty() }
        val rows = a.adapter.data.size
        // Fans change while another screen is on top; 665 reloads only when that screen says OK.
        freeGift(1, 3)
        // After a cancelled 665 and 500 ms, the first fan head is still hidden. An OK 665 shows it
        // and rebuilds the recommendations to the same row count.
        result(a, 665, Activity.RESULT_CANCELED)
        idle(500)
        assertEquals(View.GONE, a.view(R.id.user_head_card1).visibility)
        result(a, 665, Activity.RESULT_OK)
        await { a.view(R.id.user_head_card1).isShown }
        await { a.adapter.data.size == rows }
        // 1006 reloads whatever the result; 777 (the top-fans list) reloads the fans on OK.
        freeGift(3, 3)
        // Each gift adds one fan head: the cancelled 1006 shows the second, and the OK 777 below
        // shows the third, with the row count unchanged.
        result(a, 1006, Activity.RESULT_CANCELED)
        await { a.view(R.id.user_head_card2).isShown }
        freeGift(2, 3)
        result(a, 777, Activity.RESULT_OK)
        await { a.view(R.id.user_head_card3).isShown }
        assertEquals(rows, a.adapter.data.size)
    }
}
