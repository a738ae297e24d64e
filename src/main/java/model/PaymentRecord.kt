package model

// A payment record: what was paid and the coins it gave.
data class PaymentRecord(
    @JvmField var coin: Int = 0,
    @JvmField var money: String = "",
    @JvmField var payTime: Long = 0L,
    @JvmField var remarkId: Int = 0,
    @JvmField var vendor: String = "",
    @JvmField var firstMoney: Float = 0f,
)
