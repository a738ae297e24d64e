package domain

// Which pop-up dialogs the server wants shown, by page, and in what priority.
data class UserActionDialogData(
    var priority: Int = 0,
    var popList: MutableMap<String, PopInfo> = mutableMapOf(),
)
