package model

data class EventItem(
    var coverUrl: String = "",
    var description: String = "",
    var id: Int = 0,
    var name: String = "",
)
