package domain

data class ExpandBookContent(
    var expandBook: ExpandBookPair? = null,
)
