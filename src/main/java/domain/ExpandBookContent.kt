package domain

// The pair of books offered to expand the reader's taste.
data class ExpandBookContent(
    var expandBook: ExpandBookPair? = null,
)
