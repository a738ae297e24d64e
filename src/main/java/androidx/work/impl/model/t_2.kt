package androidx.work.impl.model

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import dao.BookShelfDao
import dao.BookmarkDao
import dao.SearchDao
import dao.ShowTimeDao
import java.util.concurrent.Callable

/**
 * The app DAOs' query callables that RxRoom re-runs on table changes, by kind: 1 the search
 * keywords (first column as text), 10 one user_action_show_time row (or none), 12 book_shelf
 * rows, 13 bookmark rows. The query is released when this is collected, so it can run again on
 * every change.
 */
class t_2(val dao: Any, val kind: Int, val query: SupportSQLiteQuery) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        1 -> (dao as SearchDao).queryStrings(query)
        10 -> (dao as ShowTimeDao).find(query)
        12 -> (dao as BookShelfDao).query(query)
        13 -> (dao as BookmarkDao).query(query)
        else -> throw IllegalStateException("No query callable of kind $kind")
    }

    protected fun finalize() {
        (query as? RoomSQLiteQuery)?.release()
    }
}
