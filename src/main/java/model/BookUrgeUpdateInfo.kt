package model

// How often readers asked for an update, and whether this reader did.
data class BookUrgeUpdateInfo(
    var urgeCount: Int = 0,
    var urgeState: Int = 0,
)
