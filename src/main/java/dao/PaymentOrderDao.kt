package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import app.database.query.CleanupSqlQuery
import com.elritix.data.database.execute
import vd.PaymentOrderEntity

/** The `payment_order` table: purchases waiting for the server's confirmation. */
@Dao
abstract class PaymentOrderDao(val db: RoomDatabase) {

    /** "delete from payment_order where skuId=? and channel=?" */
    val deleteStatement = CleanupSqlQuery(db, 12)

    /** "update payment_order set purchaseToken=? where skuId=? and channel=?" */
    val tokenStatement = CleanupSqlQuery(db, 13)

    /** Orders that already carry a purchase token, newest first. */
    @Query("select * from payment_order where purchaseToken != '' order by createTime desc")
    abstract fun getPurchasedOrders(): List<PaymentOrderEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(order: PaymentOrderEntity)

    fun delete(skuId: String, channel: String) {
        db.execute(deleteStatement, skuId, channel)
    }

    fun setPurchaseToken(purchaseToken: String, skuId: String, channel: String) {
        db.execute(tokenStatement, purchaseToken, skuId, channel)
    }
}
