package vd

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A purchase not yet confirmed by the server (table `payment_order`); found again by product
 * (skuId) and channel, which the SQL in CleanupSqlQuery uses.
 */
@Entity(tableName = "payment_order")
data class PaymentOrderEntity(
    var orderId: String = "",
    var userId: Int = 0,
    var coin: Int = 0,
    var premium: Int = 0,
    var price: String = "",
    var createTime: Long = 0L,
    var status: Int = 0,
    var currency: String = "",
    var expiryTime: Long = 0L,
    var productType: Int = 0,
    var localStatus: Int = 0,
    var skuId: String = "",
    var channel: String = "",
    var purchaseToken: String = "",
    var statusDesc: String = "",
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
)
