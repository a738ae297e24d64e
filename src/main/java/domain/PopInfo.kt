package domain

// The pop-ups of one page: their priority and each dialog's content by key.
data class PopInfo(
    var priority: Int = 0,
    var dataList: MutableMap<String, Any?> = mutableMapOf(),
)
