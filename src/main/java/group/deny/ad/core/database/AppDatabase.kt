package group.deny.ad.core.database

import androidx.room.Database
import androidx.room.RoomDatabase

/** The ads database: ad placement configs per page and user. */
@Database(version = 1, exportSchema = false, entities = [AdConfigEntity::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun adConfigDao(): AdConfigDao
}
