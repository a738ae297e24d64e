package domain

data class ExpandBookPair(
    var first: ExpandBookItem? = null,
    var second: ExpandBookItem? = null,
)
