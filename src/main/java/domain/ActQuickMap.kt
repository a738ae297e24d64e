package domain

data class ActQuickMap(
    var map: Any? = null,
)
