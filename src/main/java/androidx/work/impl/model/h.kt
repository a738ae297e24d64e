package androidx.work.impl.model

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The app DAOs' shared delete statements, by kind: 0 clears user_action_show_time, 1 deletes its
 * rows last shown before the bound time (seconds), 2 deletes a user's ads_config rows.
 */
class h(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "delete from user_action_show_time"
        1 -> "delete from user_action_show_time where time_seconds < ?"
        else -> "delete from ads_config where userId=?"
    }
}
