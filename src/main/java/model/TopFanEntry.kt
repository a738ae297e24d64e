package model

// A fan on a book's fan ranking.
data class TopFanEntry(
    var avatar: String = "",
    var rank: Int = 0,
    var userName: String = "",
    var userId: Int = 0,
)
