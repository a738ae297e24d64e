package model

// A message in the message list.
data class MessageItem(
    var content: String = "",
    var id: Int = 0,
    var status: String = "",
    var time: Long = 0L,
    var title: String = "",
    var type: Int = 0,
)
