package dao

import androidx.room.RoomSQLiteQuery
import entity.ExtendBook
import java.util.concurrent.Callable

/**
 * Runs a `select * from extend_book ...` query for RxRoom. Kind 0 is the read history and kind 1
 * the favourites; both read the same rows. The query is released when collected, so RxRoom can
 * run it again on every change.
 */
class ExtendBookQueryCallable(val dao: ExtendBookDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<ExtendBook>> {
    override fun call(): List<ExtendBook> = dao.query(query)

    protected fun finalize() {
        query.release()
    }
}
