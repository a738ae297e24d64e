package model

data class TopFanEntry(
    var avatar: String = "",
    var rank: Int = 0,
    var userName: String = "",
)
