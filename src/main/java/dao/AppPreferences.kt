package dao

import androidx.room.RoomDatabase
import com.elritix.data.database.SqlStatement

/** The search database's book history (table `search_book_history`). */
class AppPreferences(val db: RoomDatabase) {

    /** Deletes every book of the history. */
    val clearStatement = SqlStatement(db, "delete from `search_book_history`")
}
