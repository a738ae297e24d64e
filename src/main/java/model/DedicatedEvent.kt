package model

// A dedicated coupon's event state.
data class DedicatedEvent(
    var id: Int = 0,
    var status: Int = 0,
    var count: Int = 0,
)
