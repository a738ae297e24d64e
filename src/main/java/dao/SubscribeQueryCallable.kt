package dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs a one-column `select ... from subscribe` query for RxRoom: kind 0 reads chapter ids, kind
 * 1 the entire flags (1 or 0). The query is released when collected.
 */
class SubscribeQueryCallable(val dao: SubscribeDao, val query: androidx.room.y_2, val kind: Int) : Callable<List<Int>> {
    override fun call(): List<Int> = dao.queryInts(query)

    protected fun finalize() {
        query.d()
    }
}
