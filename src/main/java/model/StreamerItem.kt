package model

data class StreamerItem(
    var url: String = "",
)
