package model

// A channel entry in the recommend list.
data class ChannelItem(
    var id: Int = 0,
    var name: String = "",
    var link: String = "",
)
