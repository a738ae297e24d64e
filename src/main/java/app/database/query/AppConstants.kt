package app.database.query

import android.content.Context
import android.content.Intent
import android.os.Environment
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity

/** The app's build constants and its way into a book's detail page. */
object AppConstants {
    const val CHANNEL = "google"
    const val VERSION_NAME = "1.0.0"

    /** Root of the app's files on shared storage. */
    @JvmStatic
    val basePath: String get() = Environment.getExternalStorageDirectory().path

    /** Opens the detail page of book [bookId] (given as text), saying it came from [source]. */
    @JvmStatic
    fun open(context: Context, source: String, bookId: String?) {
        val intent = Intent(context, BookDetailActivity::class.java)
            .putExtra("book_id", bookId)
            .putExtra("source_page", source)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openBookFromSource(context: Context, source: String, bookId: Int) = open(context, source, bookId.toString())

    @JvmStatic
    fun openBookDetail(context: Context, source: String, bookId: Int) = openBookFromSource(context, source, bookId)

    @JvmStatic
    fun openBookDetail(context: Context, bookId: Int) = openBookFromSource(context, "other", bookId)

    @JvmStatic
    fun openBook(context: Context, bookId: Int) = openBookFromSource(context, "other", bookId)
}
