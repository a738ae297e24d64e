package model

// The message screen's tabs and the messages of the open tab.
data class MessageTabs(
    var tabs: List<Tab> = emptyList(),
    var messages: MutableList<MessageItem> = mutableListOf(),
) {
    data class Tab(
        var type: Int = 0,
        var name: String = "",
        var hasNew: Boolean = false,
    )
}
