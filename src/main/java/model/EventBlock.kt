package model

data class EventBlock(
    var events: String = "",
    var title: String = "",
)
