package domain

// Two books offered side by side.
data class ExpandBookPair(
    var first: ExpandBookItem? = null,
    var second: ExpandBookItem? = null,
)
