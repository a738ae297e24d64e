package model

data class DedicatedCoupon(
    var name: DedicatedBook? = null,
    var id: DedicatedEvent? = null,
)
