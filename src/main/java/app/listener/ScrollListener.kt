package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.chk.app.ui.bookstore.storemore.StoreMoreFragment
import com.dalnetec.chk.app.ui.genre.list.GenreListFragment
import com.dalnetec.chk.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.chk.app.ui.search.SearchResultFragment

/**
 * Shows a list's back-to-top button once the list has moved down, and hides it at the top;
 * [kind] tells which screen [owner] is (3 the store page, whose footer loads more by itself).
 */
class ScrollListener(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            4 -> (owner as StoreMoreFragment).run {
                scrollOffset += dy
                toTopView.visibility = if (scrollOffset > 0) View.VISIBLE else View.GONE
            }
            5 -> (owner as GenreListFragment).run {
                scrollPosition += dy
                binding!!.toTop.visibility = if (scrollPosition > 0) View.VISIBLE else View.GONE
            }
            6 -> (owner as GenreSearchListFragment).binding!!.toTop.visibility =
                if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
            7 -> (owner as SearchResultFragment).run {
                scrollPosition += dy
                mToTopView.visibility = if (scrollPosition > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
