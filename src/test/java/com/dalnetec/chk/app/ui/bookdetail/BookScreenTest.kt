package com.dalnetec.chk.app.ui.bookdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elritix.data.StoreTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The book screens as the store opens them, against the stand-in server: opening by the intents
 * the app sends, waiting for the server's answers, signing in and out.
 */
abstract class BookScreenTest : StoreTest() {

    /** The value of a repository call that answers on the main thread. */
    fun <T : Any> io.reactivex.Single<T>.value(): T = get()

    /** The detail page as the store's book tap opens it. */
    fun openDetail(bookId: Int): BookDetailActivity {
        val intent = Intent(context, BookDetailActivity::class.java).putExtra("book_id", bookId.toString()).putExtra("source_page", "store")
        return open(BookDetailActivity::class.java, intent).also { a -> await { a.currentBook != null } }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }
}
