package navigation

import android.content.Context
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity

/** Opens a book's detail page, tagged with the screen it was opened from. */
object BookDetailNavigator {
    @JvmStatic
    fun open(context: Context, source: String, bookId: Int) = BookDetailActivity.start(context, source, bookId)
}
