package model

// A genre in a store genre strip (block type 129): the genre list it opens, and its name.
data class ChannelItem(
    var classId: String = "",
    var classType: Int = 0,
    var name: String = "",
)
