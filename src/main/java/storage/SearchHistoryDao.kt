package storage

import androidx.room.RoomDatabase
import com.elritix.data.database.SqlStatement

/**
 * The search keyword history as the clear-history action reaches it: the database and the
 * statement that deletes every keyword. dao.SearchDao is the full DAO.
 */
open class SearchHistoryDao(@JvmField val database: RoomDatabase) {

    /** Deletes every keyword. */
    @JvmField
    val clearStatement = SqlStatement(database, "delete from `search_keyword_history`")
}
