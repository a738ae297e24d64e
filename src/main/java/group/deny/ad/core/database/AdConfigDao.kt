package group.deny.ad.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import app.database.query.BookShelfSqlQuery
import com.elritix.data.database.execute
import io.reactivex.Flowable

/** The `ads_config` table of the ads database. */
@Dao
abstract class AdConfigDao(val db: RoomDatabase) {

    /** "update ads_config set showNum = ... , lastShowTime=? where page=? and userId=?" */
    val decrementStatement = BookShelfSqlQuery(db, 0)

    /** One ad was shown on the page: counts showNum down and stamps lastShowTime (ms). */
    fun decrementShowNum(lastShowTime: Long, page: String, userId: Int) {
        db.execute(decrementStatement, lastShowTime, page, userId)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(configs: List<AdConfigEntity>)

    @Query("select * from ads_config where userId=:userId")
    abstract fun getAll(userId: Int): Flowable<List<AdConfigEntity>>
}
