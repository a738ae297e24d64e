package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomDatabase
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Flowable
import vd.UserEntity

/** The `user` table. The current user is the one with a token, last signed in first. */
@Dao
abstract class UserDao(val db: RoomDatabase) {

    @Query("select * from user where token is not null order by loginTime desc limit 1")
    abstract fun getCurrentUser(): UserEntity?

    fun currentUser(): UserEntity? = getCurrentUser()

    /** Emits a list holding the current user, or an empty list when no one is signed in. */
    @Query("select * from user where token is not null order by loginTime desc limit 1")
    abstract fun observeCurrentUser(): Flowable<List<UserEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(user: UserEntity)

    @Update
    abstract fun update(user: UserEntity)

    @Query("update user set vipInfo=:info where id=:userId")
    abstract fun updateVipInfo(userId: Int, info: String)

    @Query("update user set coin=:coin, premium=:premium, vouchers=:vouchers where token is not null")
    abstract fun updateBalance(coin: Int, premium: Int, vouchers: Int)

    @Query("update user set token=NULL")
    abstract fun clearToken()

    /** Signs every user out (the token-expired reset). */
    fun clear() = clearToken()

    @Query("delete from user")
    abstract fun clearAll()

    @RawQuery(observedEntities = [UserEntity::class])
    abstract fun query(query: SupportSQLiteQuery): List<UserEntity>
}
