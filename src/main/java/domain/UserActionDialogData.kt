package domain

data class UserActionDialogData(
    var priority: Int = 0,
    var map: MutableMap<String, Any> = mutableMapOf(),
)
