package dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Runs a `select * from user ...` query for RxRoom; the query is released when collected. */
class UserHistoryCallable(val dao: UserDao, val query: RoomSQLiteQuery, val kind: Int) : Callable<List<vd.UserEntity>> {
    override fun call(): List<vd.UserEntity> = dao.query(query)

    protected fun finalize() {
        query.release()
    }
}
