package dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import entity.ExtendBook

/** The `extend_book` view (library rows with their books). */
@Dao
abstract class ExtendBookDao(val db: RoomDatabase) {

    @RawQuery(observedEntities = [ExtendBook::class])
    abstract fun query(query: SupportSQLiteQuery): List<ExtendBook>
}
