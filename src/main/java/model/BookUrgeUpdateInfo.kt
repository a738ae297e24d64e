package model

data class BookUrgeUpdateInfo(
    var urgeCount: Int = 0,
    var urgeState: String = "",
)
