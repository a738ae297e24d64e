package model

// A dedicated coupon: its book and its event.
data class DedicatedCoupon(
    var name: DedicatedBook? = null,
    var id: DedicatedEvent? = null,
)
