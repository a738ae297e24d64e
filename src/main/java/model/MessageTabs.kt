package model

data class MessageTabs(
    var messages: String = "",
    var tabs: String = "",
)
