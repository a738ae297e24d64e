package domain

data class PopInfo(
    var priority: Int = 0,
    var map: MutableMap<String, Any> = mutableMapOf(),
)
